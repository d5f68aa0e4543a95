/*
 * Checks that a price in hundredths prints two decimals when there is a remainder, 1205 as
 * "12.05", and none when whole, 1200 as "12".
 */
package com.talbebex.android.base.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceFormatUtilsTest {

    @Test
    fun pricesInHundredthsShowCentsOnlyWhenThereAreAny() {
        assertEquals("12.05", PriceFormatUtils.format(1205))
        assertEquals("12", PriceFormatUtils.format(1200))
    }
}
