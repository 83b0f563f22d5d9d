// Stand-in for the image picker's provider choice.
package imagepicker;

public enum ImageProvider {
    BOTH, CAMERA, GALLERY
}
