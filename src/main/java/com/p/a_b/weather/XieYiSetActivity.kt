/*
 * Hosts WeatherSettingFragment in the R.id.fl container. showFragment hides every fragment in the
 * fragments list. In a separate transaction it then shows the given fragment if it is listed, or
 * adds it if it is not already added.
 */
package com.p.a_b.weather

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.p.a_b.common.R
import com.p.a_b.common.databinding.AcXieyisetBinding

/**
 * 天气 - 系统设置
 */
class XieYiSetActivity : AppCompatActivity() {
    private lateinit var binding: AcXieyisetBinding
    private val fragments = arrayListOf<Fragment>()
    private fun getBinding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcXieyisetBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the fragment and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            showFragment(WeatherSettingFragment())
        }
    }

    /**
     *  隐藏所有Fragment
     * */
    private fun hideAllFragments() {
        if (fragments.size > 0) {
            for (fragment in fragments) {
                // Each fragment is hidden in its own committed transaction.
                supportFragmentManager.beginTransaction().apply {
                    hide(fragment)
                    commit()
                }
            }
        }
    }

    /**
     *  显示
     * */
    private fun showFragment(fragment: Fragment?) {
        hideAllFragments()
        val tx = supportFragmentManager.beginTransaction()
        //查看fragments 集合里有没有这个Fragment 如果有 就显示 没有就添加
        if (fragment != null && fragments.contains(fragment)) {
            tx.show(fragment)
        } else if (fragment != null && !fragment.isAdded) {
            tx.add(R.id.fl, fragment)
        }
        tx.commit()
    }

}
