/*
 * Hosts a single fragment with no layout of its own: the fragment fills the window's content view.
 */
package com.torrerix.component.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.torrerix.component.fragment.ScanIdentifyFragment

/** Hosts ScanIdentifyFragment, with this activity's extras as its arguments. */
class ScanActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment on first creation only; after recreation the restored fragment is
        // already there.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ScanIdentifyFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
