/*
 * Settings page that opens the policy, about and feedback screens and keeps one switch in sync
 * with the boolean isSetting in the private preferences file myPreferences, the same file and key
 * the other setting fragments here use. onViewCreated opens the preferences before initViews reads
 * them, and the switch gets its stored value before its listener is attached. The companion keeps
 * one static fragment, which getOrCreateInstance reuses only while it is still INITIALIZED.
 */
package com.valbelix.setting

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Toast
import com.ralrobex.setting.R
import com.ralrobex.setting.databinding.FragmentSettingTool4LayoutBinding
import common.BaseFragment
import common.PolicyUrls
import com.gyf.immersionbar.ImmersionBar
import androidx.lifecycle.Lifecycle

class Setting4ToolFragment : BaseFragment() {

    private var binding: FragmentSettingTool4LayoutBinding? = null
    /**
     * Set in onViewCreated; until then it is null, and the safe calls skip both the preference
     * read and the preference write.
     */
    private var prefs: SharedPreferences? = null

    fun onBackClicked(view: View?) {
        requireActivity().finish()
    }

    fun onUserAgreementClicked(view: View?) {
        val intent = Intent(requireActivity(), PolicyToolsSetActivity::class.java)
        intent.putExtra(
            PolicyToolsSetActivity.TITLE_EXTRA,
            "用户协议"
        )
        intent.putExtra(
            PolicyToolsSetActivity.CONTENT_EXTRA,
            PolicyUrls.userAgreement
        )
        requireActivity().startActivity(intent)
    }

    fun onPrivacyClicked(view: View?) {
        val intent = Intent(requireActivity(), PolicyToolsSetActivity::class.java)
        intent.putExtra(
            PolicyToolsSetActivity.TITLE_EXTRA,
            "隐私政策"
        )
        intent.putExtra(
            PolicyToolsSetActivity.CONTENT_EXTRA,
            PolicyUrls.privacyPolicy
        )
        requireActivity().startActivity(intent)
    }

    fun onAboutClicked(view: View?) {
        val intent = Intent(requireActivity(), AboutToolSetActivity::class.java)
        requireActivity().startActivity(intent)
    }

    fun onFeedbackClicked(view: View?) {
        // Unlike the other handlers, this one starts the activity through the fragment rather than
        // through the host activity.
        startActivity(Intent(activity, FeedBackSettingActivity::class.java))
    }

    fun onSettingChanged(view: CompoundButton?, isChecked: Boolean) {
        // commit writes before returning and its result is ignored, so the toast appears after
        // every switch change.
        prefs?.edit()?.putBoolean("isSetting", isChecked)?.commit()
        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show()
    }

    private fun getBinding(): FragmentSettingTool4LayoutBinding {
        return binding!!
    }

    fun initViews(rootView: View) {
        getBinding().backIv.setOnClickListener { view -> onBackClicked(view) }
        getBinding().userTv.setOnClickListener { view -> onUserAgreementClicked(view) }
        getBinding().provcyTv.setOnClickListener { view -> onPrivacyClicked(view) }
        getBinding().aboutTv.setOnClickListener { view -> onAboutClicked(view) }
        rootView.findViewById<LinearLayout>(R.id.feed_back_yijian_tools).setOnClickListener { view -> onFeedbackClicked(view) }
        // This is null only when prefs has not been opened; otherwise a key that was never written
        // gives false.
        val isSetting = prefs?.getBoolean("isSetting", false)
        if (isSetting != null) {
            getBinding().settSwitch.isChecked = isSetting
        }
        // The listener is attached after the stored value is applied, so restoring the switch
        // neither rewrites the preference nor shows a toast.
        getBinding().settSwitch.setOnCheckedChangeListener { view, isChecked -> onSettingChanged(view, isChecked) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingTool4LayoutBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)

        val context = view.context
        prefs = context.getSharedPreferences("myPreferences", Context.MODE_PRIVATE)
        initViews(view)
    }

    companion object {

        private fun getInstance(): Setting4ToolFragment? {
            return instance
        }

        private fun setInstance(instance: Setting4ToolFragment?) {
            Setting4ToolFragment.instance = instance
        }

        private var instance: Setting4ToolFragment? = null

        /**
         * Creates a new fragment when none exists or the last one has already been attached or
         * destroyed. Otherwise returns the same unused object.
         */
        fun getOrCreateInstance(): Setting4ToolFragment {
            // Example: the first call creates A and returns it. A second call made before A is
            // added still sees INITIALIZED and returns A. Once A has been created its state has
            // moved on, so the next call makes B and drops the reference to A.
            if (getInstance() == null || getInstance()!!.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
                setInstance(Setting4ToolFragment())
            }
            return getInstance() as Setting4ToolFragment
        }
    }
}
