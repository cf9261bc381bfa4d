/*
 * Collects intents that form a back stack, root at index 0 and top at the end, and starts them
 * together. addParentStack and addParentStacksFromName walk parent-activity metadata through
 * NavUtils and place ancestors ahead of the intent being added, while addNextIntent simply
 * appends. startActivitiesWithOptions needs at least one intent and flags only the first before
 * passing the array to ContextCompat.startActivities.
 */
package app.compat2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

public final class TaskStackBuilder implements Iterable<Intent> {
    /**
     * Single mutable list shared by every method and exposed through iterator.
     */
    public final ArrayList<Intent> intents = new ArrayList<>();
    public final Context context;

    public interface ParentIntentProvider {
        Intent getSupportParentActivityIntent();
    }

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }

    public TaskStackBuilder addNextIntent(Intent intent) {
        this.intents.add(intent);
        return this;
    }

    /**
     * Uses the activity's ParentIntentProvider result if it is non-null, otherwise
     * NavUtils.getParentActivityIntent. If neither yields an intent, nothing is added.
     */
    public TaskStackBuilder addParentStack(Activity activity) {
        Intent intent;
        if (activity instanceof ParentIntentProvider) {
            intent = ((ParentIntentProvider) activity).getSupportParentActivityIntent();
        } else {
            intent = null;
        }
        // Both branches resolve a component when the intent names none, then add that component's
        // ancestors before appending the intent, so the direct parent sits on top.
        if (intent == null) {
            Intent intentParent = NavUtils.getParentActivityIntent(activity);
            if (intentParent != null) {
                ComponentName component = intentParent.getComponent();
                if (component == null) {
                    component = intentParent.resolveActivity(this.context.getPackageManager());
                }
                addParentStacksFromName(component);
                addNextIntent(intentParent);
            }
            return this;
        }
        ComponentName targetComponent = intent.getComponent();
        if (targetComponent == null) {
            targetComponent = intent.resolveActivity(this.context.getPackageManager());
        }
        addParentStacksFromName(targetComponent);
        addNextIntent(intent);
        return this;
    }

    public TaskStackBuilder addParentStacksFromName(ComponentName componentName) {
        // Each parent found is inserted before the intents already collected
        int size = this.intents.size();
        try {
            Intent parentIntent = NavUtils.getParentActivityIntent(this.context, componentName);
            while (parentIntent != null) {
                this.intents.add(size, parentIntent);
                parentIntent = NavUtils.getParentActivityIntent(this.context, parentIntent.getComponent());
            }
            return this;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    @Deprecated
    public Iterator<Intent> iterator() {
        return this.intents.iterator();
    }

    public void startActivities() {
        startActivitiesWithOptions(null);
    }

    public void startActivitiesWithOptions(Bundle bundle) {
        if (this.intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intentArray = this.intents.toArray(new Intent[0]);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_TASK_ON_HOME
        intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
        // When the batch start reports failure, only the last intent, the top of the stack, is
        // started, from a copy with one added flag.
        if (!ContextCompat.startActivities(this.context, intentArray, bundle)) {
            // Fall back to starting only the top intent in a new task
            Intent intent = new Intent(intentArray[intentArray.length - 1]);
            intent.addFlags(268435456);
            this.context.startActivity(intent);
        }
    }
}
