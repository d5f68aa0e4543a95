/*
 * Loads typefaces from font files in the app's assets folder and applies them to text views. Each
 * apply extension passes the view's own context to the matching loader and sets the returned
 * typeface on that view.
 */
package com.talbebex.android.base.ext

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

fun TextView.applyFontRobotoBoldCondensed() {
    typeface = fontRobotoBoldCondensed(context)
}

fun TextView.applyFontRobotoItalic() {
    typeface = fontRobotoItalic(context)
}

fun TextView.applyFontRobotoRegular() {
    typeface = fontRobotoRegular(context)
}

fun TextView.applyFontRobotoLightCondensed() {
    typeface = fontRobotoLightCondensed(context)
}

fun TextView.applyFontRobotoRegularCondensed() {
    typeface = fontRobotoRegularCondensed(context)
}

fun TextView.applyFontRobotoBold() {
    typeface = fontRobotoBold(context)
}

fun TextView.applyFontRobotoBoldItalic() {
    typeface = fontRobotoBoldItalic(context)
}

fun TextView.applyFontStreamline() {
    typeface = fontStreamline(context)
}

/**
 * Builds a new Typeface from the asset file on every call, and nothing here caches it, so applying
 * a font to many views loads the file once per view.
 */
fun fontRobotoBoldCondensed(context: Context) =
    Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold-Condensed.ttf")

fun fontRobotoLightCondensed(context: Context) =
    Typeface.createFromAsset(context.assets, "fonts/RobotoCondensed-Light.ttf")

fun fontRobotoRegularCondensed(context: Context) =
    Typeface.createFromAsset(context.assets, "fonts/RobotoCondensedRegular.ttf")

fun fontRobotoItalic(context: Context) =
    Typeface.createFromAsset(context.assets, "fonts/Roboto-Italic.ttf")

fun fontRobotoRegular(context: Context) =
    Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")

fun fontRobotoBold(context: Context) =
    Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")

fun fontRobotoBoldItalic(context: Context) =
    Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold-Italic.ttf")

/**
 * Paths are relative to the assets root, so each file must sit under assets/fonts with exactly
 * this name, case included.
 */
fun fontStreamline(context: Context) =
    Typeface.createFromAsset(context.assets, "fonts/streamline-24px.ttf")
