/*
 * Immutable snapshot of an orientation code, network status, battery level, edge status, total RAM
 * text and a session start time. All six fields take part in equals and hashCode, and toString
 * turns the orientation code into a name.
 */
package unnamed;

public final class DeviceMetaInfo {
   public final int orientation;
   public final int networkStatus;
   public final int batteryLevel;
   public final String edgeStatus;
   public final String totalRam;
   public final long sessionStartTime;

   public DeviceMetaInfo(int orientation, int networkStatus, int batteryLevel, String edgeStatus, String totalRam, long sessionStartTime) {
      // An orientation of 0 is rejected by throwing, so every constructed instance holds a nonzero
      // orientation code.
      if (orientation != 0) {
         this.orientation = orientation;
         this.networkStatus = networkStatus;
         this.batteryLevel = batteryLevel;
         this.edgeStatus = edgeStatus;
         this.totalRam = totalRam;
         this.sessionStartTime = sessionStartTime;
      } else {
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof DeviceMetaInfo) {
         DeviceMetaInfo info = (DeviceMetaInfo)other;
         // Strings are compared by content and numbers by value. hashCode folds the same six
         // fields, so equal instances hash alike.
         if (this.orientation == info.orientation && this.networkStatus == info.networkStatus && this.batteryLevel == info.batteryLevel && this.edgeStatus.equals(info.edgeStatus) && this.totalRam.equals(info.totalRam) && this.sessionStartTime == info.sessionStartTime) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order, starting from RegexHelper.ordinalOf of the
      // orientation and passing 31 to each helper. The hash of the session start time is added
      // last.
      return Long.hashCode(this.sessionStartTime) + Formatter.hashString(Formatter.hashString(StringFormat.hashInt(this.batteryLevel, StringFormat.hashInt(this.networkStatus, RegexHelper.ordinalOf(this.orientation) * 31, 31), 31), this.edgeStatus, 31), this.totalRam, 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("IZADeviceMetaInfo(orientation=");
      String orientationName;
      // Only codes 1 and 2 have names; any other nonzero code prints as the literal text null.
      switch (this.orientation) {
         case 1:
            orientationName = "PORTRAIT";
            break;
         case 2:
            orientationName = "LANDSCAPE";
            break;
         default:
            orientationName = "null";
      }

      builder.append(orientationName);
      builder.append(", networkStatus=");
      builder.append(this.networkStatus);
      builder.append(", batteryLevel=");
      builder.append(this.batteryLevel);
      builder.append(", edgeStatus=");
      builder.append(this.edgeStatus);
      builder.append(", totalRam=");
      builder.append(this.totalRam);
      builder.append(", sessionStartTime=");
      builder.append(this.sessionStartTime);
      builder.append(')');
      return builder.toString();
   }
}
