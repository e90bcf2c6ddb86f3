/*
 * Lifecycle contract for models, where onDestroy releases the work the model still holds.
 */
package com.garvidex.owner.mvp;

public interface IModel {
    void onDestroy();
}
