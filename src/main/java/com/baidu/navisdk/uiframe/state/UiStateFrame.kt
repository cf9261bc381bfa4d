/*
 * Hosts a state machine on the main looper and exposes it to its UiStateContext through a
 * StateMachineApi handler, which maps request types 1, 2 and 3 to reading, requesting and
 * switching states. onStart starts the machine and then registers the handler. onStop unregisters
 * it, stops the machine and forgets all registered states. Registered states are kept in lookup
 * maps by tag and by class. Plain and animated enter and exit calls are forwarded to the module
 * group, which must be a UiStateModuleGroup.
 */
package com.baidu.navisdk.uiframe.state

import android.animation.Animator
import android.os.Looper
import android.util.ArrayMap
import android.view.View
import com.baidu.navisdk.apicenter.ApiHandler
import com.baidu.navisdk.apicenter.ApiRequest
import com.baidu.navisdk.apicenter.ApiResult
import com.baidu.navisdk.framework.statemachine.BaseState
import com.baidu.navisdk.framework.statemachine.State
import com.baidu.navisdk.framework.statemachine.StateMachine
import com.baidu.navisdk.framework.statemachine.TransitionListener
import com.baidu.navisdk.uiframe.ModularUiFrame

open class UiStateFrame<C : UiStateContext>(name: String, context: C, view: View?) : ModularUiFrame(name, context, view) {

    /**
     * Registering a second state with the same tag or class replaces the earlier entry.
     */
    val statesByTag: MutableMap<String, State> = ArrayMap()
    val statesByClass: MutableMap<Class<out State>, State> = ArrayMap()
    val stateMachine: StateMachine = StateMachine(name, Looper.getMainLooper())

    private val apiHandler = ApiHandler { api -> handleApiRequest(api) }

    private fun handleApiRequest(api: ApiRequest): ApiResult? {
        return when (api.type) {
            3 -> {
                // 切换状态 switchToState
                val state: Int = api.getParam("paramA", -1)
                val option: Int = api.getParam<Int>("paramB", -1)
                val timeout: Int = api.getParam<Int>("paramC", -1)
                val callback: TransitionListener? = api.getParam("paramD", null)

                // The switch is handed to the state machine, and the handler returns null because
                // type 3 carries no result.
                stateMachine.dispatchSwitch(state, option, timeout, callback)
                null
            }
            1 -> {
                // 请求当前状态 getCurrentState
                ApiResult.create().setResult<State>(stateMachine.currentState)
            }
            2 -> {
                // 发起状态请求 requestState
                ApiResult.create().setResult<State>(stateMachine.requestState(api.getParam("paramA")))
            }
            else -> null
        }
    }

    override fun onStart() {
        // The machine starts before the API is registered, so requests routed through the API find
        // it running.
        super.onStart()

        // 激活状态机
        stateMachine.start()

        // 注册 Api
        (context as UiStateContext).registerApi("StateMachineApi", apiHandler)
    }

    override fun onStop() {
        // The API is unregistered before the machine stops, and the lookup maps are cleared last.
        super.onStop()

        // 注销 Api
        (context as UiStateContext).unregisterApi("StateMachineApi")

        // 停止状态机
        stateMachine.stop()

        // 清空状态
        statesByTag.clear()
        statesByClass.clear()
    }

    /**
     * 注册状态
     *
     * @param state 状态对象
     * @param parent 注册的父状态
     */
    fun registerStateWithParent(state: State, parent: State) {
        // The parent is recorded in the lookup maps too, so it can be found by tag even if it was
        // never registered on its own.
        statesByTag[state.tag] = state
        statesByClass[state.javaClass] = state
        statesByTag[parent.tag] = parent
        statesByClass[parent.javaClass] = parent
        stateMachine.addState(state, parent)
    }

    infix fun attachState(state: State?) {
        // Only BaseState instances are accepted; any other State fails the cast with
        // ClassCastException.
        stateMachine.addBaseState(state as BaseState?)
    }

    infix fun removeState(state: State?) {
        stateMachine.removeState(state)
    }

    /**
     * 注册状态
     *
     * @param state 状态对象
     */
    fun registerState(state: State) {
        statesByTag[state.tag] = state
        statesByClass[state.javaClass] = state
        stateMachine.addState(state)
    }

    fun <S : State> getStateByTag(stateTag: String): S? {
        // The cast is unchecked, so a wrong S fails where the result is used. An unknown tag gives
        // null.
        return statesByTag[stateTag] as S?
    }

    fun onPreEnter(state: State?, lastState: State, curState: State, callback: TransitionListener?) {
    }

    open fun enterState(state: State?, lastState: State, curState: State, callback: TransitionListener?) {
        // Runs the onPreEnter hook, which is empty here, before the module group enters the state.
        onPreEnter(state, lastState, curState, callback)
        (moduleGroup as UiStateModuleGroup<C>).enterState(state, lastState, curState, callback)
    }

    open fun exitState(state: State?, lastState: State, curState: State, callback: TransitionListener?) {
        onPreEnter(state, lastState, curState, callback)
        (moduleGroup as UiStateModuleGroup<C>).exitState(state, lastState, curState, callback)
    }

    fun createEnterAnimators(state: State?, lastState: State, curState: State, timeout: Long, callback: TransitionListener?): MutableList<Animator>? {
        return null
    }

    open fun enterStateAnimated(state: State?, lastState: State, curState: State, timeout: Long, callback: TransitionListener?): List<Animator>? {
        // createEnterAnimators returns null here, so the result is null when the group also
        // returns null. Otherwise it is a new list holding the group's animators; for example, two
        // group animators give a two-element list.
        var animators: MutableList<Animator>? = createEnterAnimators(state, lastState, curState, timeout, callback)

        val groupAnimators: List<Animator>? = (moduleGroup as UiStateModuleGroup<C>).enterStateAnimated(state, lastState, curState, timeout, callback)

        if (groupAnimators != null) {
            if (animators == null) {
                animators = ArrayList()
            }
            animators.addAll(groupAnimators)
        }
        return animators
    }

    fun createExitAnimators(state: State?, lastState: State, curState: State, timeout: Long, callback: TransitionListener?): MutableList<Animator>? {
        return null
    }

    open fun exitStateAnimated(state: State?, lastState: State, curState: State, timeout: Long, callback: TransitionListener?): List<Animator>? {
        var animators: MutableList<Animator>? = createExitAnimators(state, lastState, curState, timeout, callback)

        val groupAnimators: List<Animator>? = (moduleGroup as UiStateModuleGroup<C>).exitStateAnimated(state, lastState, curState, timeout, callback)

        if (groupAnimators != null) {
            if (animators == null) {
                animators = ArrayList()
            }
            animators.addAll(groupAnimators)
        }
        return animators
    }
}
