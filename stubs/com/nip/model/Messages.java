// Stand-in for the push SDK's Messages model (com.nip): the action types a pushed message's custom data can carry.
package com.nip.model;

public final class Messages {
    private Messages() {
    }

    public static final class AndroidCustomData {
        private AndroidCustomData() {
        }

        public static final class Action {
            private Action() {
            }

            public enum ActionType {
                CUSTOM_TAB, WEBVIEW, DEEPLINK, STORE_LINK, PKG_NAME, BROWSER, OTHER
            }
        }
    }
}
