/*
 * Settings page with a back button and a title set in code. It opens the policy pages, the about
 * screen and the feedback screen, and mirrors one switch into isSetting in the private preferences
 * file myPreferences, which it shares with the other setting fragments here. Preferences are
 * opened in onViewCreated before initViews, which applies the stored value before attaching the
 * switch listener. The companion object is empty, so callers construct the fragment directly, as
 * SettingToolActivity does.
 */
package com.valbelix.setting

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Toast
import com.ralrobex.setting.R
import com.ralrobex.setting.databinding.FragmentSettingToolBinding
import common.BaseFragment
import common.PolicyUrls
import com.gyf.immersionbar.ImmersionBar

class SettingToolFragment : BaseFragment() {

    private var binding: FragmentSettingToolBinding? = null
    /**
     * Null until onViewCreated; while it is null, reading leaves the switch at its layout default
     * and writing stores nothing.
     */
    private var prefs: SharedPreferences? = null

    fun onBackClicked(view: View?) {
        requireActivity().finish()
    }

    fun onUserAgreementClicked(view: View?) {
        val intent = Intent(requireActivity(), PolicyToolsSetActivity::class.java)
        intent.putExtra(PolicyToolsSetActivity.TITLE_EXTRA, "用户协议")
        intent.putExtra(
            PolicyToolsSetActivity.CONTENT_EXTRA,
            PolicyUrls.userAgreement
        )
        // Logs the address being passed on, under a debug tag, before the page opens.
        Log.d("aaaaaaaaa", "userUrl>>" + PolicyUrls.userAgreement)
        requireActivity().startActivity(intent)
    }

    fun onPrivacyClicked(view: View?) {
        val intent = Intent(requireActivity(), PolicyToolsSetActivity::class.java)
        intent.putExtra(PolicyToolsSetActivity.TITLE_EXTRA, "隐私政策")
        intent.putExtra(
            PolicyToolsSetActivity.CONTENT_EXTRA,
            PolicyUrls.privacyPolicy
        )
        Log.d("aaaaaaaaa", "policyUrl>>" + PolicyUrls.privacyPolicy)
        requireActivity().startActivity(intent)
    }

    /**
     * The about screen is the only target started here without extras.
     */
    fun onAboutClicked(view: View?) {
        val intent = Intent(requireActivity(), AboutToolSetActivity::class.java)
        requireActivity().startActivity(intent)
    }

    fun onFeedbackClicked(view: View?) {
        startActivity(Intent(activity, FeedBackSettingActivity::class.java))
    }

    /**
     * The toast follows every change, since the result of the synchronous commit is not checked.
     */
    fun onSettingChanged(view: CompoundButton?, isChecked: Boolean) {
        prefs?.edit()?.putBoolean("isSetting", isChecked)?.commit()
        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show()
    }

    private fun getBinding(): FragmentSettingToolBinding {
        return binding!!
    }

    fun initViews(rootView: View) {
        getBinding().backIv.setOnClickListener { view -> onBackClicked(view) }
        getBinding().titleTv.text = "设置"
        getBinding().userTv.setOnClickListener { view -> onUserAgreementClicked(view) }
        getBinding().provcyTv.setOnClickListener { view -> onPrivacyClicked(view) }
        getBinding().aboutTv.setOnClickListener { view -> onAboutClicked(view) }
        // Looked up by id on the root view instead of through the binding.
        rootView.findViewById<LinearLayout>(R.id.feed_back_yijian_tools)
            .setOnClickListener { view -> onFeedbackClicked(view) }
        // Defaults to false when the key was never written.
        val notifySetting = prefs?.getBoolean("isSetting", false)
        if (notifySetting != null) {
            getBinding().settSwitch.isChecked = notifySetting
        }
        // Attached last, so the restored value above does not trigger a write and a toast.
        getBinding().settSwitch.setOnCheckedChangeListener { view, isChecked ->
            onSettingChanged(
                view,
                isChecked
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching to the fragment manager, which adds the root to
        // container.
        binding = FragmentSettingToolBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)

        val context = view.context
        prefs = context.getSharedPreferences(
            "myPreferences",
            Context.MODE_PRIVATE
        )
        initViews(view)
    }

    companion object
}
