package app.ads;

import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeList;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyList;

public interface TaskEnergyContract {

    public interface TaskEnergyView extends SignInContract.SignInView {

        /**
         * Status showing loading
         */
        void onLoadStart();

        /**
         * The status of the loading is over
         */
        void onLoadEnd();

        /**
         * Show energy value
         */
        void showCoinBalance(int totalCoins);

        /**
         * Displays an error status
         */

        void showCategoryError(String error);

        /**
         * Show task list
         */
        void showTaskList(TaskEnergyList coins);

        /**
         * Show task energy details
         * @param coins  prize
         */

        void showEnergyDetail(String rewardType, int coins);

        /**
         * Show energy message
         */
        void showEnergyMessage(String firstText, String secondText,int pendingCoins);

        /**
         * Display energy asset category list
         */
        void showConsumeList(TaskEnergyConsumeList consumeCoins);

        /**
         * Load the check-in page failed and an error is displayed
        */

        void showSignError(String error);

        /**
         * Displays a check-in error
        */

        void showSignCheckError(String error);

    }

    public static interface ItemListener {
        void onItemUpdated(String text, int value);

        void onItemRemoved(String text, int value);
    }
}
