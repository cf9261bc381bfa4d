/*
 * Base activity that builds its screen from its ViewBinding type argument and then runs subclass
 * hooks. onCreate first calls preCreate, before super.onCreate. It then reads the first type
 * argument of the runtime class's generic superclass and calls that class's static
 * inflate(LayoutInflater) by reflection. The binding's root becomes the content view. Last, it
 * calls initView, initData, initListener and initObserver in that order, so each hook can rely on
 * viewBinding and on the earlier hooks.
 */
package com.p.a_b.weather.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 基础天气页面
 */
abstract class BaseWeatherActivity<T : ViewBinding> : AppCompatActivity(), View.OnClickListener {
    private val TAG: String = javaClass.simpleName
    protected lateinit var viewBinding: T
    /**
     * Lets the layout extend under a transparent status bar. onCreate does not call this, so a
     * subclass that wants it calls it itself.
     */
    open fun setupTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        preCreate()
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        val superclass = javaClass.genericSuperclass
        // This cast needs the runtime class's direct superclass to be parameterized, with a
        // concrete binding class as its first type argument. A type variable or a raw superclass
        // at that position makes the cast fail.
        val aClass = (superclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        try {
            val method = aClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            viewBinding = method.invoke(null, layoutInflater) as T
            setContentView(viewBinding.root);
        } catch (e: NoSuchMethodException) {
            e.printStackTrace();
        }
        initView()
        initData()
        initListener()
        initObserver()
    }

    open fun preCreate() {

    }

    override fun onRestart() {
        super.onRestart()
    }

    open fun initView() {

    }

    open fun initListener() {

    }

    open fun initData() {

    }

    open fun initObserver() {

    }

    override fun onClick(v: View?) {

    }
}
