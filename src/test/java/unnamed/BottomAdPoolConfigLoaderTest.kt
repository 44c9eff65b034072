/*
 * Expects BottomAdPoolConfigLoader.load to throw fastjson's JSONException without ever calling its
 * callback.
 */
package unnamed

import com.alibaba.fastjson.JSONException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class BottomAdPoolConfigLoaderTest {

    @Test
    fun encodedConfigIsRefusedAndTheCallbackNotCalled() {
        var called = false
        assertThrows(JSONException::class.java) { BottomAdPoolConfigLoader().load { called = true } }
        assertFalse(called)
    }
}
