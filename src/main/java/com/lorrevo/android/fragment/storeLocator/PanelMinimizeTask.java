/*
 * Minimizes the owner's sliding panel; MarkerSetupTask posts it 100 ms after showing the panel.
 */
package com.lorrevo.android.fragment.storeLocator;

class PanelMinimizeTask implements Runnable {

    final MarkerSetupTask setupTask;

    PanelMinimizeTask(MarkerSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void run() {
        setupTask.owner.slidingPanel.minimize();
    }


}
