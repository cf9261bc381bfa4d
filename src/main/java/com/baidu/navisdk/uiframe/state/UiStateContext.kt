/*
 * Gives UI code a front end to a state machine, reached through the API center under the name
 * StateMachineApi. Each method builds a request whose type code picks the action: 1 reads the
 * current state, 2 requests a state and 3 switches state. Arguments travel as paramA to paramD.
 * UiStateFrame registers the matching handler from its onStart until its onStop.
 */
package com.baidu.navisdk.uiframe.state

import android.app.Activity
import com.baidu.navisdk.framework.data.DataCenter
import com.baidu.navisdk.framework.statemachine.State
import com.baidu.navisdk.framework.statemachine.TransitionListener
import com.baidu.navisdk.uiframe.framework.BaseUiContext

abstract class UiStateContext(activity: Activity, activityTag: String?, dataCenter: DataCenter) : BaseUiContext(activity, activityTag, dataCenter) {

    /**
     * <p> 发起状态请求 </p>
     *
     * @return State | 目标状态
     */
    open fun <T : State> requestState(state: State) : T? {
        // Returns null when execute gives no result. The cast to T is unchecked, so the caller
        // must name a type that matches the returned state.
        return apiCenter.request("StateMachineApi")
                .setType(2)
                .setParamA(state)
                .execute()
                ?.getResult("resultA", null)
    }

    /**
     * <p> 获取当前状态 </p>
     *
     * @return State | 当前状态
     */
    open fun <T : State> getCurrentState() : T? {
        return apiCenter.request("StateMachineApi")
                .setType(1)
                .execute()
                ?.getResult("resultA", null)
    }

    /**
     * <p> 切换状态到 state </p>
     *
     * @param state 目标状态
     */
    fun switchToState(state: Int) {
        switchToStateWithCallback(state, null)
    }

    /**
     * <p> 切换状态到 state </p>
     *
     * @param state 目标状态
     * @param listener 状态机过渡监听
     */
    fun switchToStateWithCallback(state: Int, listener: TransitionListener?) {
        // paramB and paramC default to -1, the same value the handler falls back to when they are
        // absent.
        switchToStateWithArgs(state, -1, -1, listener)
    }

    fun switchToStateWithArgs(state: Int, paramB: Int, paramC: Int, listener: TransitionListener?) {
        apiCenter.request("StateMachineApi")
                .setType(3)
                .setParamA(state)
                .setParamB(paramB)
                .setParamC(paramC)
                .setParamD(listener)
                .execute()
    }
}
