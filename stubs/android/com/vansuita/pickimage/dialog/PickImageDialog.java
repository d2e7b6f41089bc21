// Stand-in for PickImage (vansuita): PickImageDialog. A dialog with the PickSetup texts whose
// gallery button starts the system picker (ACTION_GET_CONTENT, image/*); the returned Uri is
// decoded (ContentResolver + BitmapFactory) into a PickResult for the IPickResult, and the dialog
// closes. A cancelled pick or an unreadable image gives a PickResult with an error; the dialog's
// cancel button just closes it.
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.IOException;
import java.io.InputStream;

public class PickImageDialog extends DialogFragment {

    private static final int PICK_REQUEST = 17;

    private PickSetup setup = new PickSetup();
    private IPickResult listener;

    public PickImageDialog() {
    }

    public static PickImageDialog build(IPickResult listener) {
        return build(new PickSetup(), listener);
    }

    public static PickImageDialog build(PickSetup setup, IPickResult listener) {
        PickImageDialog dialog = new PickImageDialog();
        dialog.setup = setup;
        dialog.listener = listener;
        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, "PickImageDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(setup.getTitle())
                .setPositiveButton(setup.getGalleryButtonText(), null)
                .setNegativeButton(setup.getCancelText(), null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here, not in the builder, so the click does not close the dialog (and this
        // fragment) before the picker answers.
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(v -> {
                    getDialog().hide();
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                            .setType("image/*")
                            .addCategory(Intent.CATEGORY_OPENABLE), PICK_REQUEST);
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_REQUEST) {
            PickResult result = read(resultCode, data);
            dismiss();
            listener.onPickResult(result);
        }
    }

    private PickResult read(int resultCode, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            return new PickResult(null, null, new Exception("No image was picked"));
        }
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return new PickResult(uri, null, new IOException("Not an image: " + uri));
            }
            return new PickResult(uri, bitmap, null);
        } catch (IOException | SecurityException e) {
            return new PickResult(uri, null, e);
        }
    }
}
