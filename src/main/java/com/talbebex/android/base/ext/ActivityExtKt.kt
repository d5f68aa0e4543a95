/*
 * Extensions that launch activities with an Intent built by a caller-supplied block, look up
 * fragments by tag, and run fragment transactions on a BaseActivity's baseFragmentContainerId.
 * Fragments added or replaced here are tagged with their class name, which is exactly the tag that
 * fragmentExists(Class) and fragmentExists(KClass) search for. The animated variants set
 * animations first and then run the caller's block inside the same transaction, before a single
 * commit.
 */
@file:JvmName("ActivityExtKt")

package com.talbebex.android.base.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseActivity
import kotlin.reflect.KClass

fun <T : Activity> Activity.startNewActivity(activityClass: KClass<T>, block: Intent.() -> Unit = {}) {
    val intent = Intent(this, activityClass.java)
    // The block runs before the start call, so extras or flags it sets go with the launch.
    intent.block()
    startActivity(intent)
}

fun <T : Activity> Activity.startNewActivity(activityClass: KClass<T>, requestCode: Int, block: Intent.() -> Unit = {}) {
    val intent = Intent(this, activityClass.java)
    intent.block()
    startActivityForResult(intent, requestCode)
}

/**
 * For callers holding a possibly absent activity (a fragment's): nothing starts without one.
 */
@JvmName("startNewActivityFrom")
fun <T : Activity> startNewActivity(activity: Activity?, activityClass: KClass<T>, args: Intent.() -> Unit = {}) {
    activity?.startNewActivity(activityClass, args)
}

@JvmName("startNewActivityFrom")
fun <T : Activity> startNewActivity(activity: Activity?, activityClass: KClass<T>, requestCode: Int, args: Intent.() -> Unit = {}) {
    activity?.startNewActivity(activityClass, requestCode, args)
}

fun FragmentActivity.fragmentExists(tag: Class<*>): Boolean {
    return supportFragmentManager.findFragmentByTag(tag.name) != null
}

fun FragmentActivity.fragmentExists(ktag: KClass<*>): Boolean {
    // The KClass becomes its Java class name, so this matches the same tags as the Class overload.
    return supportFragmentManager.findFragmentByTag(ktag.java.name) != null
}

fun FragmentActivity.fragmentExists(tag: String): Boolean {
    return supportFragmentManager.findFragmentByTag(tag) != null
}

fun FragmentActivity.closeKeyboard() {
    currentFocus?.closeKeyboard()
}

fun BaseActivity.createFragmentIfNotExists(bundle: Bundle? = null, replace: () -> Unit) {
    // The elvis chain calls replace only when the container holds no fragment and bundle is null;
    // a non-null saved-state bundle skips it as well.
    supportFragmentManager.findFragmentById(baseFragmentContainerId)
            ?: bundle ?: replace()
}

fun BaseActivity.addFragment(fragment: Fragment, block: FragmentTransaction.() -> FragmentTransaction = { this }) {
    // The caller's block runs on the fresh transaction before add, and the transaction it returns
    // is the one that gets the add and the commit.
    supportFragmentManager.beginTransaction().block().apply {
        add(baseFragmentContainerId, fragment, fragment.javaClass.name)
    }.commit()
}

fun BaseActivity.replaceFragment(fragment: Fragment, block: FragmentTransaction.() -> FragmentTransaction = { this }) {
    supportFragmentManager.beginTransaction().block().apply {
        replace(baseFragmentContainerId, fragment, fragment.javaClass.name)
    }.commit()
}

fun BaseActivity.addFragmentWithAnimation(fragment: Fragment, block: FragmentTransaction.() -> FragmentTransaction = { this }) {
    addFragment(fragment) {
        setCustomAnimations(R.anim.pull_in_from_left, R.anim.hold, R.anim.hold, R.anim.pull_out_to_left)
        // Running after setCustomAnimations lets the block replace those animations with its own.
        block()
    }
}

fun FragmentActivity.replaceFragmentWithAnimation(fragment: Fragment, block: FragmentTransaction.() -> FragmentTransaction = { this }) {
    (this as BaseActivity).replaceFragment(fragment) {
        setCustomAnimations(R.anim.pull_in_from_left, R.anim.hold, R.anim.hold, R.anim.pull_out_to_left)
        block()
    }
}

fun BaseActivity.replaceFragmentWithAnimationFromBottom(fragment: Fragment, block: FragmentTransaction.() -> FragmentTransaction = { this }) {
    replaceFragment(fragment) {
        setCustomAnimations(R.anim.pull_in_from_bottom, R.anim.hold, R.anim.hold, R.anim.pull_out_to_bottom)
        block()
    }
}

fun Context.getColorCompat(resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

@JvmName("getColorCompatOf")
fun getColorCompat(context: Context, resId: Int): Int = context.getColorCompat(resId)
