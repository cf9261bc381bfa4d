/*
 * Base fragment that builds its view binding by reflection from the subclass's type argument, then
 * runs setup hooks in a fixed order. onCreateView creates the binding, and onActivityCreated
 * passes it to onBindingReady before calling initViews. onResume calls loadData once, until
 * onDestroy clears the loaded flag. Subclasses override the empty hooks and onClick.
 */
package com.p.a_b.weather

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseWeatherFragment<T : ViewBinding> : Fragment(), View.OnClickListener {

    var binding: T? = null
    var loaded: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        com.gyf.immersionbar.ImmersionBar.with(this).autoDarkModeEnable(false)
        onBindingReady(binding!!)
        initViews()
    }

    var appContext: Context? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }


    open fun initViews() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast works only when the concrete class directly extends BaseWeatherFragment with a
        // concrete binding class as its argument, e.g. class X : BaseWeatherFragment<FooBinding>.
        val type = javaClass.genericSuperclass
        val inflate = (type as ParameterizedType).actualTypeArguments[0]
        // 通过反射调用泛型绑定类的静态 inflate 方法
        val bindClass = inflate as Class<*>
        try {
            val method =
                bindClass.getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType!!
                )
            // The static inflate is invoked with a null receiver, and false leaves attaching to
            // the container to the fragment manager; after a caught reflection error binding stays
            // null and null is returned.
            binding = method.invoke(null, inflater, container, false) as T
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return if (binding != null) binding!!.root else null
    }

    override fun onDestroy() {
        super.onDestroy()
        loaded = false
    }

    open fun onBindingReady(binding: T) {}

    open fun loadData() {}

    override fun onClick(v: View?) {}
    override fun onResume() {
        super.onResume()
        // The flag makes later resumes skip loadData.
        if (!loaded) {
            loaded = true
            loadData()
        }
    }
}
