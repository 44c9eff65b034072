package com.torrerix.component.activity

import android.app.Activity

/** The screen that a tapped plan opens. */
class CalendarActivity : Activity()
