// Stand-in for the push SDK's PushProto (com.nip): a pushed message's custom data and its click action (type and URL, each optional).
package com.nip.data;

public final class PushProto {
    private PushProto() {
    }

    public static final class AndroidCustomData {
        private AndroidCustomData() {
        }

        public static final class Action {
            private final ActionType actionType;
            private final String actionUrl;

            public Action(ActionType actionType, String actionUrl) {
                this.actionType = actionType;
                this.actionUrl = actionUrl;
            }

            public boolean hasActionType() {
                return actionType != null;
            }

            public ActionType getActionType() {
                return actionType;
            }

            public boolean hasActionUrl() {
                return actionUrl != null;
            }

            public String getActionUrl() {
                return actionUrl == null ? "" : actionUrl;
            }

            public enum ActionType {
                CUSTOM_TAB, WEBVIEW, DEEPLINK, STORE_LINK, PKG_NAME, BROWSER, OTHER
            }
        }
    }
}
