// Stand-in for azhon AppUpdate's com.azhon.appupdate.config.UpdateConfiguration: how the update
// dialog looks (button colour) and whether the update is forced.
package com.azhon.appupdate.config;

public class UpdateConfiguration {

    private int dialogButtonColor;
    private boolean forcedUpgrade;

    public UpdateConfiguration setDialogButtonColor(int color) {
        dialogButtonColor = color;
        return this;
    }

    public int getDialogButtonColor() {
        return dialogButtonColor;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forced) {
        forcedUpgrade = forced;
        return this;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }
}
