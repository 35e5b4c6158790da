/*
 * Defines the catalogue of A/B experiments as enum constants, each pairing a div identifier and a
 * display name with its own variant groups and default parameter map. Each constant builds its
 * groups and defaults once, as fields of its own constant body, and the abstract getters hand
 * those same instances back. At run time, trigger, getParamStringValue and getParamBoolValue pass
 * this constant's div, plus a parameter key, to AbMocker.INSTANCE and return its answer. Every
 * parameter value is stored as a string, so booleans and ints go through String.valueOf, for
 * example false becomes "false" and 2 becomes "2".
 */
package app.ads;

import java.util.List;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

/**
 * Each constant body must override both getGroups and getDefaultParamValues because they are
 * abstract here; in every constant the default map holds the same keys and values as the first
 * group, which is the control group.
 */
public enum AbExperiment {

    /**
     * Uses two parameter keys, so each of its three variants sets both: the ad order from
     * OrderMode's parameter value and the guide flag as the text "true" or "false".
     */
    TestMock(
            "div_test_mock",
            "测试mock实验") {
        // Order matters: index 0 is the control, followed by variants 1 and 2; ArraysKt.asList
        // wraps the array as a fixed-size list, so add or remove calls on it throw.
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组:无引导，无广告", MapsKt.linkedMapOf(
                        TuplesKt.to("mock_param_ad", OrderMode.NONE.getPValue()),
                        TuplesKt.to("mock_param_guide", String.valueOf(false)))),
                new ExpVariant("实验组1:无引导，广告在前", MapsKt.linkedMapOf(
                        TuplesKt.to("mock_param_ad", OrderMode.BEFORE.getPValue()),
                        TuplesKt.to("mock_param_guide", String.valueOf(false)))),
                new ExpVariant("实验组2:有引导，广告在后", MapsKt.linkedMapOf(
                        TuplesKt.to("mock_param_ad", OrderMode.AFTER.getPValue()),
                        TuplesKt.to("mock_param_guide", String.valueOf(true))))
        });
        // linkedMapOf keeps insertion order, so the keys iterate as mock_param_ad then
        // mock_param_guide, the same order the group maps use.
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("mock_param_ad", OrderMode.NONE.getPValue()),
                TuplesKt.to("mock_param_guide", String.valueOf(false)));

        @Override
        public List<ExpVariant> getGroups() {
            // Returns the same list instance on every call rather than a copy, so anything done
            // through it is seen by all later callers.
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    /**
     * Single boolean key; String.valueOf(false) stores the text "false" for the control and the
     * other group stores "true".
     */
    TaskCenterListDiv(
            "div_task_center_list_style",
            "任务中心列表实验") {
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组:原列表", MapsKt.linkedMapOf(
                        TuplesKt.to("new_task_center_style", String.valueOf(false)))),
                new ExpVariant("实验组:新增任务", MapsKt.linkedMapOf(
                        TuplesKt.to("new_task_center_style", String.valueOf(true))))
        });
        // Mirrors the control group's entry for new_task_center_style, so the default and the
        // control read the same value.
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("new_task_center_style", String.valueOf(false)));

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    /**
     * This div is upper case while the two constants above use lower case; the string is passed to
     * AbMocker exactly as written.
     */
    UnityEnterDiv(
            "DIV_UNITY_ENTER_TU",
            "unity来源用户进入插屏广告实验") {
        // Two groups, control first; both set only the unity_enter_tu_after key.
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组:原广告tu，引导页展示", MapsKt.linkedMapOf(
                        TuplesKt.to("unity_enter_tu_after", String.valueOf(false)))),
                new ExpVariant("实验组:unity用户，修改进入插屏tu，引导结束展示", MapsKt.linkedMapOf(
                        TuplesKt.to("unity_enter_tu_after", String.valueOf(true))))
        });
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("unity_enter_tu_after", String.valueOf(false)));

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    HomeGetCoinsCancelLogin(
            "DIV_HOME_GET_COINS_CANCEL_LOGIN",
            "首页能量领取取消强制登录") {
        // The control at index 0 keeps home_get_coins_cancel_login as "false"; the second group
        // sets it to "true".
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组:原登录逻辑", MapsKt.linkedMapOf(
                        TuplesKt.to("home_get_coins_cancel_login", String.valueOf(false)))),
                new ExpVariant("实验组:首页气泡能量领取，非强制登录", MapsKt.linkedMapOf(
                        TuplesKt.to("home_get_coins_cancel_login", String.valueOf(true))))
        });
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("home_get_coins_cancel_login", String.valueOf(false)));

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    /*
    * 现金激励实验方向
    * */
    AmazonMoneyActRewards(
            "DIV_AMAZON_MONEY_ACT_REWARDS",
            "现金激励方向-amazon用户（彩票）新") {
        // The key ends in _new while the div does not; lookups through getParamStringValue or
        // getParamBoolValue must use this key, amazon_money_act_rewards_new, not the div.
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组:无现金激励", MapsKt.linkedMapOf(
                        TuplesKt.to("amazon_money_act_rewards_new", String.valueOf(false))
                )),

                new ExpVariant("实验组:有现金激励", MapsKt.linkedMapOf(
                        TuplesKt.to("amazon_money_act_rewards_new", String.valueOf(true))
                ))
        });
        // Default "false" matches the control group.
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("amazon_money_act_rewards_new", String.valueOf(false))
        );

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    /*
    * 步数赛退出插屏前增加撒花动画
    * */
    StepExitPopAdsRewards(
            "DIV_STEP_EXIT_POP_ADS_REWARES",
            "AB实验—步数赛退出插屏加载动画实验") {
        // The control keeps step_exit_pop_ads_rewards at "false"; the variant sets "true".
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组:当前使用的广告退出逻辑不变", MapsKt.linkedMapOf(
                        TuplesKt.to("step_exit_pop_ads_rewards", String.valueOf(false))
                )),

                new ExpVariant("实验组:在退出插屏出现前，增加撒花动画", MapsKt.linkedMapOf(
                        TuplesKt.to("step_exit_pop_ads_rewards", String.valueOf(true))
                ))
        });
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("step_exit_pop_ads_rewards", String.valueOf(false))
        );

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    /*
    * 首页能量领取，新增预取逻辑
    * 0-对照组，无变更；
    * 1-实验组1，在对照组逻辑上增加预取，判断页面上有可领取的能量气泡，则预取；
    * 2-实验组 2, 首页能量关闭插屏两个tu交替使用，有两个可领取能量球时，预取下一次广告；
    * */
    HomeEnergyPopStyle(
            "DIV_HOME_ENERGY_CLOSE_POP_STYLE",
            "AB实验-首页能量关闭插屏tu2计划") {
        // Three-way experiment: the values are the strings "0", "1" and "2", and each group's list
        // index equals its value, so index 1 holds "1".
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组:当前使用的广告逻辑不变", MapsKt.linkedMapOf(
                        TuplesKt.to("home_energy_close_pop_style", String.valueOf(0))
                )),

                new ExpVariant("实验组:在对照组逻辑上增加预取，判断页面上有可领取的能量气泡，则预取", MapsKt.linkedMapOf(
                        TuplesKt.to("home_energy_close_pop_style", String.valueOf(1))
                )),

                new ExpVariant("实验组:首页能量关闭插屏两个tu交替使用，有两个可领取能量球时，预取下一次广告", MapsKt.linkedMapOf(
                        TuplesKt.to("home_energy_close_pop_style", String.valueOf(2))
                ))
        });
        // Default "0" equals the control's value, not a boolean, so it must be read as text.
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("home_energy_close_pop_style", String.valueOf(0))
        );

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    /*
    * 根据 ad impression限领能量
    */
    ADImpressionControl(
            "DIV_AD_IMPRESSION_CONTROL",
            "AB实验—根据 ad impression限领能量") {
        // Boolean pair on enable_ad_impression_control, control "false" first, variant "true"
        // second.
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组: 无广告的impression控制", MapsKt.linkedMapOf(
                        TuplesKt.to("enable_ad_impression_control", String.valueOf(false))
                )),

                new ExpVariant("实验组:有广告的impression控制", MapsKt.linkedMapOf(
                        TuplesKt.to("enable_ad_impression_control", String.valueOf(true))
                ))
        });
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("enable_ad_impression_control", String.valueOf(false))
        );

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },


    /*
    * 实物兑换，能量风控
    * 0-对照组，无实物兑换，有能量风控
    * 1-实验组1，有实物兑换，有能量风控
    * 2-实验组2，有实物兑换，无能量风控
    * 3-实验组3，无实物兑换，无能量风控
    */
    RewardsPolicyDiv(
            "DIV_ENERGY_REWARDS_AND_POLICY",
            "AB实验-实物兑换，能量风控") {
        // Four groups on energy_rewards_policy_group with values "0" through "3"; list position
        // equals the number, for example index 2 holds "2".
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{

                new ExpVariant("对照组: 无实物兑换，有能量风控", MapsKt.linkedMapOf(
                        TuplesKt.to("energy_rewards_policy_group", String.valueOf(0))
                )),

                new ExpVariant("实验组1: 有实物兑换，有能量风控", MapsKt.linkedMapOf(
                        TuplesKt.to("energy_rewards_policy_group", String.valueOf(1))
                )),

                new ExpVariant("实验组2: 有实物兑换，无能量风控", MapsKt.linkedMapOf(
                        TuplesKt.to("energy_rewards_policy_group", String.valueOf(2))
                )),

                new ExpVariant("实验组3: 无实物兑换，无能量风控", MapsKt.linkedMapOf(
                        TuplesKt.to("energy_rewards_policy_group", String.valueOf(3))
                ))
        });
        // Default "0" is the control group's value.
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("energy_rewards_policy_group", String.valueOf(0))
        );

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    /*
    * 签到逻辑优化实验
    * */
    DailySignRewards(
            "DIV_DAILY_SIGN_REWARDS",
            "签到逻辑优化实验") {
        // Control first with daily_sign_rewards "false", then the variant with "true".
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组: 当前逻辑", MapsKt.linkedMapOf(
                        TuplesKt.to("daily_sign_rewards", String.valueOf(false))
                )),

                new ExpVariant("实验组:签到弹窗触发逻辑调整", MapsKt.linkedMapOf(
                        TuplesKt.to("daily_sign_rewards", String.valueOf(true))
                ))
        });
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("daily_sign_rewards", String.valueOf(false))
        );

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    /**
    * 首页能量挂机玩法
    */
    EnergyOnHookDiv(
            "DIV_ENERGY_ON_HOOK",
            "AB实验-首页能量挂机玩法") {
        // Boolean pair on enable_energy_on_hook; index 0 is "false", index 1 is "true".
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组: 首页能量原逻辑", MapsKt.linkedMapOf(
                        TuplesKt.to("enable_energy_on_hook", String.valueOf(false))
                )),

                new ExpVariant("实验组: 首页能量支持挂机玩法", MapsKt.linkedMapOf(
                        TuplesKt.to("enable_energy_on_hook", String.valueOf(true))
                ))
        });
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("enable_energy_on_hook", String.valueOf(false))
        );

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    /*
    * 现金活动三期
    * */
    CashGiftV3Div(
            "CASH_GIFT_V3_DIV",
            "AB实验-现金活动三期") {
        // Boolean pair on enable_cash_gift_v3, control "false" first.
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组: 无现金活动三期", MapsKt.linkedMapOf(
                        TuplesKt.to("enable_cash_gift_v3", String.valueOf(false))
                )),

                new ExpVariant("实验组: 有现金活动三期", MapsKt.linkedMapOf(
                        TuplesKt.to("enable_cash_gift_v3", String.valueOf(true))
                ))
        });
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("enable_cash_gift_v3", String.valueOf(false))
        );

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    /*
    * 激励视频try again逻辑优化
    * */
    RewardTryAgainDiv(
            "REWARD_TRY_AGAIN_DIV",
            "AB实验-激励视频try again逻辑优化") {
        // Boolean pair on enable_reward_try_again; the default below repeats the control's
        // "false".
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组: 现有激励视频逻辑", MapsKt.linkedMapOf(
                        TuplesKt.to("enable_reward_try_again", String.valueOf(false))
                )),

                new ExpVariant("实验组: 激励视频添加try again逻辑", MapsKt.linkedMapOf(
                        TuplesKt.to("enable_reward_try_again", String.valueOf(true))
                ))
        });
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("enable_reward_try_again", String.valueOf(false))
        );

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    },

    /*
    *广告加载动画优化
    * */
    AdsLoadAnimRewards(
            "DIV_ADS_LOADS_ANIMATION_REWARDS",
            "AB实验-广告加载动画优化") {
        // Boolean pair on ads_loads_anim_rewards, control "false" at index 0.
        private final List<ExpVariant> groups = ArraysKt.asList(new ExpVariant[]{
                new ExpVariant("对照组: 现有撒花动画", MapsKt.linkedMapOf(
                        TuplesKt.to("ads_loads_anim_rewards", String.valueOf(false))
                )),

                new ExpVariant("实验组: 新的广告加载动画", MapsKt.linkedMapOf(
                        TuplesKt.to("ads_loads_anim_rewards", String.valueOf(true))
                ))
        });
        private final Map<String, String> defaultParamValues = MapsKt.linkedMapOf(
                TuplesKt.to("ads_loads_anim_rewards", String.valueOf(false))
        );

        @Override
        public List<ExpVariant> getGroups() {
            return groups;
        }

        @Override
        public Map<String, String> getDefaultParamValues() {
            return defaultParamValues;
        }
    };

    /**
     * Identifier that trigger and both param getters hand to AbMocker; set once by the constructor
     * and never changed.
     */
    private final String div;
    /**
     * Display name; within this enum only getExpName reads it.
     */
    private final String expName;

    public final String getDiv() {
        return div;
    }

    public final String getExpName() {
        return expName;
    }

    /**
     * Variants in fixed order with the control first; each ExpVariant pairs a label with its
     * parameter map.
     */
    public abstract List<ExpVariant> getGroups();

    /**
     * Baseline parameter values; in every constant these equal the control group's map.
     */
    public abstract Map<String, String> getDefaultParamValues();

    /**
     * Enum constructors are only called by the constant declarations above, each passing its div
     * and name.
     */
    AbExperiment(String div, String expName) {
        this.div = div;
        this.expName = expName;
    }

    public final void trigger() {
        // Delegates to AbMocker with this constant's div; what triggering does is decided there.
        AbMocker.INSTANCE.trigger(div);
    }

    public final String getParamStringValue(String key) {
        // The key should be one defined in this constant's maps, for example new_task_center_style
        // for TaskCenterListDiv.
        return AbMocker.INSTANCE.getParam(div, key);
    }

    public final boolean getParamBoolValue(String key) {
        // The boolean experiments store "true" or "false", while HomeEnergyPopStyle and
        // RewardsPolicyDiv store digits, so those two are read through getParamStringValue.
        return AbMocker.INSTANCE.getBoolParam(div, key);
    }
}
