// Stand-in for the image picker's provider choice.
package t2;

public enum a_2 {
    BOTH, CAMERA, GALLERY
}
