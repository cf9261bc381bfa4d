/*
 * Holds the settings of a notification reply input in public fields and turns them into a platform
 * RemoteInput when asked. Every conversion goes through RemoteInputBuilderHelper.buildRemoteInput,
 * which copies key, label, choices, free-form flag and extras onto a RemoteInput.Builder. It adds
 * allowed data types only on API 26 or higher and the edit-choices setting only on API 29 or
 * higher. The nested helpers forward straight to RemoteInput calls, casting Object arguments back
 * to platform types.
 */
package app.compat2;

import android.app.RemoteInput;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class RemoteInputCompat {
    public boolean allowFreeFormInput;
    public Set<String> allowedDataTypes;
    public CharSequence[] choices;
    public int editChoicesBeforeSending;
    public Bundle extras;
    public CharSequence label;
    public String resultKey;

    /**
     * None of these methods checks the API level itself; in the shown code only buildRemoteInput
     * calls setAllowDataType, and it does so after its own SDK 26 check.
     */
    public static class DataResultsHelper {

        public static Map<String, Uri> getDataResultsFromIntent(Intent intent, String resultKey) {
            return RemoteInput.getDataResultsFromIntent(intent, resultKey);
        }

        public static RemoteInput.Builder setAllowDataType(RemoteInput.Builder builder, String mimeType, boolean allowed) {
            return builder.setAllowDataType(mimeType, allowed);
        }

        /**
         * The argument must be a platform RemoteInput; any other type fails with
         * ClassCastException at the cast.
         */
        public static Set<String> getAllowedDataTypes(Object remoteInput) {
            return ((RemoteInput) remoteInput).getAllowedDataTypes();
        }

        /**
         * A fresh RemoteInput is built from the compat object on each call, so field changes made
         * since an earlier conversion reach the intent.
         */
        public static void addDataResultToIntent(RemoteInputCompat remoteInputCompat, Intent intent, Map<String, Uri> results) {
            RemoteInput.addDataResultToIntent(RemoteInputCompat.toRemoteInput(remoteInputCompat), intent, results);
        }
    }

    public static class EditChoicesHelper {

        public static RemoteInput.Builder setEditChoicesBeforeSending(RemoteInput.Builder builder, int editChoicesBeforeSending) {
            return builder.setEditChoicesBeforeSending(editChoicesBeforeSending);
        }

        public static int getEditChoicesBeforeSending(Object remoteInput) {
            return ((RemoteInput) remoteInput).getEditChoicesBeforeSending();
        }
    }

    public static class RemoteInputBuilderHelper {

        public static RemoteInput buildRemoteInput(RemoteInputCompat remoteInputCompat) {
            // Values come from the getters at build time and pass through without any null or
            // empty check here.
            RemoteInput.Builder builder = new RemoteInput.Builder(remoteInputCompat.getResultKey()).setLabel(remoteInputCompat.getLabel()).setChoices(remoteInputCompat.getChoices()).setAllowFreeFormInput(remoteInputCompat.getAllowFreeFormInput()).addExtras(remoteInputCompat.getExtras());
            // Below API 26 the allowed data types are dropped without notice, and a null set is
            // skipped on any level.
            if (Build.VERSION.SDK_INT >= 26) {
                Set<String> allowedDataTypes = remoteInputCompat.getAllowedDataTypes();
                if (allowedDataTypes != null) {
                    // Each listed MIME type is enabled and none is ever disallowed, so the set
                    // holds only allowed types.
                    for (String allowDataType : allowedDataTypes) {
                        DataResultsHelper.setAllowDataType(builder, allowDataType, true);
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                EditChoicesHelper.setEditChoicesBeforeSending(builder, remoteInputCompat.getEditChoicesBeforeSending());
            }
            return builder.build();
        }

        public static Bundle getResultsFromIntent(Intent intent) {
            return RemoteInput.getResultsFromIntent(intent);
        }

        public static void addResultsToIntent(Object remoteInputs, Intent intent, Bundle results) {
            RemoteInput.addResultsToIntent((RemoteInput[]) remoteInputs, intent, results);
        }
    }

    public String getResultKey() {
        return this.resultKey;
    }

    public Set<String> getAllowedDataTypes() {
        return this.allowedDataTypes;
    }

    public boolean getAllowFreeFormInput() {
        return this.allowFreeFormInput;
    }

    public CharSequence getLabel() {
        return this.label;
    }

    public CharSequence[] getChoices() {
        return this.choices;
    }

    public int getEditChoicesBeforeSending() {
        return this.editChoicesBeforeSending;
    }

    public Bundle getExtras() {
        return this.extras;
    }

    // True when only data results are accepted: no free-form text and no choices
    public boolean isDataOnly() {
        return !getAllowFreeFormInput() && ((getChoices() == null || getChoices().length == 0) && getAllowedDataTypes() != null && !getAllowedDataTypes().isEmpty());
    }

    public static RemoteInput toRemoteInput(RemoteInputCompat remoteInputCompat) {
        return RemoteInputBuilderHelper.buildRemoteInput(remoteInputCompat);
    }

    /**
     * A null array gives null and an empty array gives an empty one; results keep input order, and
     * a null element throws NullPointerException inside buildRemoteInput.
     */
    public static RemoteInput[] toRemoteInputs(RemoteInputCompat[] remoteInputs) {
        if (remoteInputs == null) {
            return null;
        }
        RemoteInput[] result = new RemoteInput[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            result[i] = toRemoteInput(remoteInputs[i]);
        }
        return result;
    }
}
