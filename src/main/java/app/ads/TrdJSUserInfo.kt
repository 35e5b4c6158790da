package app.ads

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 用户信息
 */
data class TrdJSUserInfo(
        var stepCount: Int,           // 步数
        var token: String,
        @field:SerializedName("time_zone")
        var timeZone: String = DateUtil.INSTANCE.getGmtOffset(),  // 时区
        var isLogin: Boolean,         // 是否登录
        var isStatureSet: Boolean = false,     // 是否已设置身高
        var isGoogleFitOpen: Boolean = false,  // GoogleFit 是否已开启
        var isStepChallenged: Boolean = false  // 挑战是否已开启
) : Serializable
