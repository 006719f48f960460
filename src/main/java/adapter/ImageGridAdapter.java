/*
 * Binds a RecyclerView of saved images to the caller's list of paths. Each row shows the image
 * loaded from its path. Taps on the image, the share button or the delete button become listener
 * calls that carry the row's adapter position, and the listener decides what each action does. The
 * adapter keeps no copy of the list, so the caller must notify it after changing the list.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * One row per saved image path: the picture (a tap previews it) with share and delete buttons.
 * The rows read the list the caller keeps, so removals there show after notifyDataSetChanged.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {

    /** Receives the row actions with the row's position. */
    public interface ImageGridListener {
        void shareImage(int position);

        void showDeleteDialog(int position);

        void showPreview(int position);
    }

    final Context context;
    final ImageGridListener listener;
    /**
     * Shared with the caller; getItemCount and onBindViewHolder read it live, so the list's size
     * at bind time decides the rows.
     */
    final ArrayList<String> imagePaths;

    public ImageGridAdapter(Context context, ImageGridListener listener, ArrayList<String> imagePaths) {
        this.context = context;
        this.listener = listener;
        this.imagePaths = imagePaths;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while passing parent still
        // gives the row its layout params.
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.row_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Each string is parsed as a URI, so it goes straight to setImageURI.
        holder.image.setImageURI(Uri.parse(imagePaths.get(position)));
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /** A row; hands each click to the listener with the row's current position. */
    class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;

        ImageHolder(View row) {
            super(row);
            image = row.findViewById(R.id.rowImage);
            image.setOnClickListener(this);
            row.findViewById(R.id.rowShare).setOnClickListener(this);
            row.findViewById(R.id.rowDelete).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at click time rather than stored at bind, so the position follows moves and
            // removals made since the row was bound.
            int position = getAdapterPosition();
            // Any other clicked view, which here can only be the image, opens the preview.
            if (view.getId() == R.id.rowShare)
                listener.shareImage(position);
            else if (view.getId() == R.id.rowDelete)
                listener.showDeleteDialog(position);
            else
                listener.showPreview(position);
        }
    }
}
