/*
 * Sets a bottom item offset for RecyclerView rows, scaling the dp value by screen density each
 * time offsets are requested.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a gap of the given size (in dp) below every row but the last. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get the gap and 4 does not.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            // For example, space 8 at density 2.75 gives round(22.0) = 22 px.
            outRect.bottom = Math.round(space * view.getResources().getDisplayMetrics().density);
        }
    }
}
