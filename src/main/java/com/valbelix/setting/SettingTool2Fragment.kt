/*
 * Settings page without a back button that opens the user agreement and privacy pages in
 * PolicyToolsSetActivity, the about screen and the feedback screen, and mirrors one switch into
 * the boolean isSetting in the private preferences file myPreferences. onViewCreated opens the
 * preferences before initViews, so the switch reads the stored value. newInstance always returns a
 * fresh fragment.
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
import android.widget.Toast
import com.ralrobex.setting.databinding.FragmentSettingTool2Binding
import common.BaseFragment
import common.PolicyUrls

class SettingTool2Fragment : BaseFragment() {

    private var binding: FragmentSettingTool2Binding? = null
    private var prefs: SharedPreferences? = null

    /**
     * Passes a fixed heading and the agreement address from PolicyUrls; PolicyToolsSetActivity
     * shows the heading in its nameTv and loads the address in a WebView.
     */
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
        startActivity(Intent(activity, FeedBackSettingActivity::class.java))
    }

    /**
     * Writes synchronously with commit, then shows a toast on every change, including when prefs
     * is null and nothing is stored.
     */
    fun onSettingChanged(view: CompoundButton?, isChecked: Boolean) {
        prefs?.edit()?.putBoolean(
            "isSetting",
            isChecked
        )?.commit()
        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show()
    }

    private fun getBinding(): FragmentSettingTool2Binding {
        return binding!!
    }

    fun initViews(rootView: View) {

        getBinding().tvUserAgreement.setOnClickListener { view -> onUserAgreementClicked(view) }
        getBinding().tvPrivacy.setOnClickListener { view -> onPrivacyClicked(view) }
        getBinding().tvAboutUs.setOnClickListener { view -> onAboutClicked(view) }
        getBinding().tvFeedBack.setOnClickListener { view -> onFeedbackClicked(view) }
        // Defaults to false when the key was never written, so the switch starts off on first use.
        val isSetting = prefs?.getBoolean("isSetting", false)
        if (isSetting != null) {
            getBinding().settSwitch.setChecked(isSetting)
        }
        // Set after the initial setChecked, so restoring the stored value does not call
        // onSettingChanged or show its toast.
        getBinding().settSwitch.setOnCheckedChangeListener { view, isChecked -> onSettingChanged(view, isChecked) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root to container.
        binding = FragmentSettingTool2Binding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context
        prefs = context.getSharedPreferences("myPreferences", Context.MODE_PRIVATE)
        initViews(view)
    }

    companion object {

        fun newInstance(): SettingTool2Fragment {
            return SettingTool2Fragment()
        }
    }
}
