/*
 * Lists the five failure kinds of photo fetching, permissions, URLs and selection.
 */
package unnamed;

public enum PhotoErrorType {
   PHOTO_FETCH_FAILED,
   PERMISSION_FAILED_FOR_CAMERA,
   PERMISSION_FAILED_FOR_STORAGE,
   PHOTO_URL_FAILED,
   PHOTO_UNSELECTED;

   PhotoErrorType() {
      new Exception("No Exception");
   }

}
