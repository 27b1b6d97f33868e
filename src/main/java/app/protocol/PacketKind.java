/*
 * Defines packet kind codes as shared constants and keeps every kind ever created in allKinds, in
 * creation order. Each constructor call appends its instance, so the sixteen constants below
 * register in declaration order when the class initializes.
 */
package app.protocol;

/**
 * Registry of packet kind codes.
 * Every instance is appended to `allKinds` when it is created.
 */
public final class PacketKind {
  /** Numeric kind code. */
  public final int code;
  /**
   * Must stay above the constants, since static fields initialize in textual order and the
   * constructors would otherwise read a null array.
   */
  public static PacketKind[] allKinds = new PacketKind[0];

  public static final PacketKind KIND_0 = new PacketKind(0);
  public static final PacketKind KIND_F000 = new PacketKind(0xf000);
  public static final PacketKind KIND_F001 = new PacketKind(0xf001);
  public static final PacketKind KIND_F002 = new PacketKind(0xf002);
  public static final PacketKind KIND_F003 = new PacketKind(0xf003);
  public static final PacketKind KIND_F004 = new PacketKind(0xf004);
  public static final PacketKind KIND_F006 = new PacketKind(0xf006);
  public static final PacketKind KIND_F007 = new PacketKind(0xf007);
  public static final PacketKind KIND_F008 = new PacketKind(0xf008);
  public static final PacketKind KIND_F009 = new PacketKind(0xf009);
  public static final PacketKind KIND_F00A = new PacketKind(0xf00a);
  public static final PacketKind KIND_F00B = new PacketKind(0xf00b);
  public static final PacketKind KIND_F010 = new PacketKind(0xf010);
  public static final PacketKind KIND_F011 = new PacketKind(0xf011);
  public static final PacketKind KIND_F00D = new PacketKind(0xf00d);
  public static final PacketKind KIND_F11E = new PacketKind(0xf11e);

  public PacketKind(int code) {
    this.code = code;
    // The array is rebuilt one slot longer each time, so with sixteen kinds registered a new kind
    // lands at index 16.
    PacketKind[] next = new PacketKind[allKinds.length + 1];
    System.arraycopy(allKinds, 0, next, 0, allKinds.length);
    next[allKinds.length] = this;
    allKinds = next;
  }
}
