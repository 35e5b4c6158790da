// Stand-in for the push SDK's Huawei agent ApiClientMgr (com.nip): the single manager instance whose presence shows the agent is bundled.
package com.nip.opa.huawei.agent.common;

public enum ApiClientMgr {
    INST
}
