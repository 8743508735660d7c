/*
 * Records a switch from one screen to another. It may first close the screen the owner is
 * tracking. When the screen has really changed, it logs an automatic "_vs" event carrying the new
 * screen's parameters and the previous screen's. It then makes the new screen the owner's current
 * one and passes it to the service client.
 */
package com.google.android.gms.measurement.config;

import android.os.Bundle;

final class ScreenViewTask implements Runnable {
    private final ScreenTracker owner;
    private final boolean endPrevious;
    private final com.google.android.gms.measurement.config.ScreenInfo previousEvent;
    private final com.google.android.gms.measurement.config.ScreenInfo currentEvent;

    ScreenViewTask(ScreenTracker owner, boolean endPrevious,
                   com.google.android.gms.measurement.config.ScreenInfo previousEvent,
                   com.google.android.gms.measurement.config.ScreenInfo currentEvent) {
        this.owner = owner;
        this.endPrevious = endPrevious;
        this.previousEvent = previousEvent;
        this.currentEvent = currentEvent;
    }

    @Override
    public final void run() {
        boolean flag_for_event = false;
        boolean endCurrentEvent = false;

        endCurrentEvent = this.owner.getConfig().isEngagementEnabled(this.owner.getAppInfo().getAppId());

        // Both branches finish the owner's current screen when endPrevious is set and a screen
        // exists. Only the engagement-enabled branch sets flag_for_event, and that flag later
        // decides whether engagement time is attached.
        if (endCurrentEvent) {
            if (this.endPrevious) {
                if (this.owner.currentScreen != null) {
                    flag_for_event = true;
                }
            }

            if (flag_for_event) {
                this.owner.finishScreen(this.owner.currentScreen, true);
            }
        } else if (this.endPrevious && this.owner.currentScreen != null) {
            this.owner.finishScreen(this.owner.currentScreen, true);
        }

        // A screen view is logged only when the screen actually changed
        if( previousEvent != null){
            // Equal id, class and name count as the same screen, so no event is logged. A null
            // previous screen always counts as a change.
            if( (previousEvent.screenId == currentEvent.screenId) &&
                    ValueUtils.safeEquals(previousEvent.screenClass,currentEvent.screenClass) &&
                    ValueUtils.safeEquals(previousEvent.screenName,currentEvent.screenName)
                    ) {
                endCurrentEvent = false;
            } else {
                endCurrentEvent = true;
            }
        } else {
            endCurrentEvent = true;
        }

        if (endCurrentEvent) {
            Bundle extrasBundle = new Bundle();
            ScreenTracker.putScreenParams(this.currentEvent, extrasBundle, true);
            String str1;
            if (previousEvent != null) {
                str1 = previousEvent.screenName;

                // The previous name is added only when it is non-null, while the previous class
                // and id are added whenever a previous screen exists.
                if (str1 != null) {
                    extrasBundle.putString("_pn", previousEvent.screenName);
                }

                extrasBundle.putString("_pc", previousEvent.screenClass);
                extrasBundle.putLong("_pi", previousEvent.screenId);
            }
            boolean flag_for_param = this.owner.getConfig().isEngagementEnabled(this.owner.getAppInfo().getAppId());
            if (flag_for_param && flag_for_event) {
                // Elapsed engagement time is added only when it is positive and the earlier block
                // finished a screen.
                long time = this.owner.getEngagementTimer().getElapsedTime();
                if (time > 0) {
                    this.owner.getUtils().putEngagementTime(extrasBundle, time);
                }
            }

            this.owner.getEventLogger().logEvent("auto", "_vs", extrasBundle);
        }

        // The current screen is replaced even when no event was logged.
        this.owner.currentScreen = this.currentEvent;
        this.owner.getServiceClient().setCurrentScreen(this.currentEvent);
    }
}
