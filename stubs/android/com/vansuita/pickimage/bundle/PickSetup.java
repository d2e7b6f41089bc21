// Stand-in for PickImage (vansuita): PickSetup, the texts of the pick dialog.
package com.vansuita.pickimage.bundle;

public class PickSetup {

    private String title = "Choose";
    private String cancelText = "Cancel";
    private String galleryButtonText = "Gallery";

    public PickSetup setTitle(String title) {
        this.title = title;
        return this;
    }

    public PickSetup setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public PickSetup setGalleryButtonText(String galleryButtonText) {
        this.galleryButtonText = galleryButtonText;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getGalleryButtonText() {
        return galleryButtonText;
    }
}
