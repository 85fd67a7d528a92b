package com.bravanor.zawjatrassoul;

/**
 * Holds the package-qualified C2D_MESSAGE permission name as a constant.
 */
public final class Manifest {
   public static final class permission {
      public static final String C2D_MESSAGE = "com.bravanor.zawjatrassoul.permission.C2D_MESSAGE";
   }
}
