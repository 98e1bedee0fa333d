// Stand-in for ImageSelector 1.3.x (com.yancy.imageselector.ImageConfig): what ImageSelector.open
// picks. The picked paths are added to the very list given to pathList(). The stand-in hands the
// pick to the system picker, which has its own title bar and no camera or crop step, so the colour,
// showCamera and crop settings have nothing to apply to.
package com.yancy.imageselector;

import java.util.ArrayList;

public class ImageConfig {

    final ImageLoader imageLoader;
    final boolean mutiSelect;
    final int maxSize;
    final ArrayList<String> pathList;
    final String filePath;

    private ImageConfig(Builder builder) {
        imageLoader = builder.imageLoader;
        mutiSelect = builder.mutiSelect;
        maxSize = builder.maxSize;
        pathList = builder.pathList;
        filePath = builder.filePath;
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }

    public static class Builder {
        private final ImageLoader imageLoader;
        private boolean mutiSelect = true;
        private int maxSize = 9;
        private ArrayList<String> pathList = new ArrayList<>();
        private String filePath = "/ImageSelector/Pictures";

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder mutiSelect() {
            mutiSelect = true;
            return this;
        }

        /** One picked image replaces the list's content. */
        public Builder singleSelect() {
            mutiSelect = false;
            return this;
        }

        /** The most paths the list may hold after picking, the ones already in it included. */
        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder pathList(ArrayList<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        /** Folder (under the app's cache) for copies of picked images that have no file of their own. */
        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
