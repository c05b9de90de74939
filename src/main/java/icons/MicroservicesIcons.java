/*
 * Supplies icons for gutter marks, message-queue products and OpenAPI files, and keeps many static
 * holder fields with public accessors. Each nested holder assigns its public final Icon constants
 * in its own static initializer through load. That method asks IconManager for the
 * image through this class's class loader, and it turns a null path or a null result into an
 * exception built by throwNotNullViolation. Java initializes each nested class on first use, so an
 * icon set is loaded only when its holder is first touched. The outer static block gives some
 * holder fields starting values, and the accessors store and return references directly, without
 * locking.
 */
package icons;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class MicroservicesIcons {
  /**
   * The pool, sizes, names, label, code and enabled fields start at Java's defaults (null, 0 or
   * false). Only the static block below and each field's own setter assign them, and the setters
   * store whatever reference or value they are given.
   */
  private static MicroservicesIcons[] iconsPoolA;
  private static int[] sizesPoolA;
  private static boolean enabledA;
  private static String labelA;
  private static String labelB;
  private static String[] namesA;
  private static MicroservicesIcons[] iconsPoolB;
  private static boolean enabledB;
  private static boolean enabledC;
  private static String[] namesB;
  private static String[] namesC;
  private static String[] namesD;
  private static MicroservicesIcons[] iconsPoolC;
  private static int[] sizesPoolB;
  private static String labelC;
  private static boolean enabledD;
  private static MicroservicesIcons[] iconsPoolD;
  private static MicroservicesIcons[] iconsPoolE;
  private static String labelD;
  private static MicroservicesIcons[] iconsPoolF;
  private static String labelE;
  private static int[] sizesPoolC;
  private static String labelF;
  private static boolean enabledE;
  private static int[] sizesPoolD;
  private static MicroservicesIcons[] iconsPoolG;
  private static int[] sizesPoolE;
  private static String[] namesE;
  private static String labelG;
  private static String[] namesF;
  private static String labelH;
  /**
   * The int code fields are read two ways: directly through getCodeX-style getters, and through
   * the defaultFor methods. Those methods treat 0 as "unset" and any other value, negative
   * included, as set.
   */
  private static int codeA;
  private static String labelI;
  private static String[] namesG;
  private static MicroservicesIcons[] iconsPoolH;
  private static int[] sizesPoolF;
  private static MicroservicesIcons[] iconsPoolI;
  private static String labelJ;
  private static MicroservicesIcons[] iconsPoolJ;
  private static String[] namesH;
  private static int codeB;
  private static boolean enabledF;
  private static int codeC;
  private static String labelK;
  private static String[] namesI;
  private static boolean enabledG;
  private static boolean enabledH;
  private static MicroservicesIcons[] iconsPoolK;
  private static int[] sizesPoolG;
  private static int[] sizesPoolH;
  private static int[] sizesPoolI;
  private static String labelL;
  private static String labelM;
  private static MicroservicesIcons[] iconsPoolL;
  private static String labelN;
  private static int codeD;
  private static String[] namesJ;
  private static boolean enabledI;
  private static MicroservicesIcons[] iconsPoolM;
  private static int[] sizesPoolJ;
  private static int codeE;
  private static MicroservicesIcons[] iconsPoolN;
  private static int[] sizesPoolK;
  private static int[] sizesPoolL;
  private static int codeF;
  private static MicroservicesIcons[] iconsPoolO;
  private static boolean enabledJ;
  private static String labelAF;
  private static MicroservicesIcons[] iconsPoolP;
  private static int[] sizesPoolM;
  private static int[] sizesPoolN;
  private static int[] sizesPoolO;
  private static boolean enabledK;
  private static String[] namesK;
  private static MicroservicesIcons[] iconsPoolQ;
  private static String labelP;
  private static String labelQ;
  private static int codeG;
  private static MicroservicesIcons[] iconsPoolR;
  private static String[] namesL;
  private static boolean enabledL;
  private static String labelR;
  private static int[] sizesPoolP;
  private static MicroservicesIcons[] iconsPoolS;
  private static String[] namesM;
  private static String labelS;
  private static boolean enabledM;
  private static MicroservicesIcons[] iconsPoolT;
  private static int codeH;
  private static int[] sizesPoolQ;
  private static int codeI;
  private static int[] sizesPoolR;
  private static int codeJ;
  private static int codeK;
  private static MicroservicesIcons[] iconsPoolU;
  private static int codeL;
  private static int codeM;
  private static boolean enabledN;
  private static String[] namesN;
  private static boolean enabledO;
  private static String[] namesO;
  private static int codeN;
  private static int codeO;
  private static int[] sizesPoolS;
  private static String[] namesP;
  private static String[] namesQ;
  private static int codeP;
  private static int[] sizesPoolT;
  private static boolean enabledP;
  private static String labelAG;
  private static boolean enabledQ;
  private static MicroservicesIcons[] iconsPoolV;
  private static String labelU;
  private static int codeQ;
  private static int[] sizesPoolU;
  private static boolean enabledR;
  private static String[] namesR;
  private static String[] namesS;
  private static String labelV;
  private static String[] namesT;
  private static int codeR;
  private static String[] namesU;
  private static String[] namesV;
  private static int codeS;
  private static String labelW;
  private static int codeT;
  private static String[] namesW;
  private static int codeU;
  /**
   * Despite its prefix, this is an int array. The static block gives it a one-element array
   * holding 0.
   */
  private static int[] codeArrayA;
  private static MicroservicesIcons[] iconsPoolW;
  private static MicroservicesIcons[] iconsPoolX;
  private static boolean enabledS;
  private static String labelX;
  private static boolean enabledT;
  private static boolean enabledU;
  private static int codeV;
  private static MicroservicesIcons[] iconsPoolY;
  private static int codeW;
  private static String labelAH;
  private static String labelZ;
  private static String[] namesX;
  private static int[] sizesPoolV;
  private static int[] sizesPoolW;
  private static int codeX;
  private static String[] namesY;
  private static int[] sizesPoolAE;
  private static String[] namesZ;
  private static int[] sizesPoolAF;
  private static MicroservicesIcons[] iconsPoolZ;
  private static int[] sizesPoolZ;
  private static int codeY;
  private static int[] sizesPoolAA;
  private static String labelAA;
  private static MicroservicesIcons[] iconsPoolAA;
  private static String labelAB;
  private static int codeZ;
  private static int codeAA;
  private static String[] namesAA;
  private static String labelAC;
  private static MicroservicesIcons[] iconsPoolAB;
  private static MicroservicesIcons[] iconsPoolAC;
  private static String labelAJ;
  private static boolean enabledV;
  private static int codeAE;
  private static int[] sizesPoolAB;
  private static int[] sizesPoolAC;
  private static int codeAC;
  private static MicroservicesIcons[] iconsPoolAD;
  private static String[] namesAB;
  private static String[] namesAC;
  private static String labelAE;

  // Initializes the static holder fields.
  static {
    // Every check in this block reads its field before anything else in the class has written it,
    // so it sees the Java default. A label that is still null gets a fixed string here, so after
    // loading getLabelAE() returns that literal rather than null.
    if (getLabelAE() == null) {
      setLabelAE("aHWjJ");
    }
    if (getNamesAC() != null) {
      setNamesAC(new String[2]);
    }
    // namesAB is null at this point, so it becomes a five-slot String array whose slots are all
    // null. Callers that read elements must still handle null entries.
    if (getNamesAB() == null) {
      setNamesAB(new String[5]);
    }
    // The new array's element type is this class itself, and all four slots start as null
    // references.
    if (getIconsPoolAD() == null) {
      setIconsPoolAD(new MicroservicesIcons[4]);
    }
    // codeAC is 0 here, so defaultForCodeAC returns 1, the test passes and codeAC becomes 89.
    // After that, defaultForCodeAC returns 0.
    if (defaultForCodeAC() != 0) {
      setCodeAC(89);
    }
    // sizesPoolAC becomes a four-element int array filled with zeros.
    if (getSizesPoolAC() == null) {
      setSizesPoolAC(new int[4]);
    }
    if (getSizesPoolAB() != null) {
      setSizesPoolAB(new int[3]);
    }
    // codeAE is 0, so defaultForCodeAE returns 3, which is nonzero, and codeAE is set to 8.
    if (defaultForCodeAE() != 0) {
      setCodeAE(8);
    }
    if (isEnabledV()) {
      setEnabledV(true);
    }
    // labelAJ is null on first load, so it receives its fixed string. Calling setLabelAJ(null)
    // later would leave it null, because this block runs only once per class load.
    if (getLabelAJ() == null) {
      setLabelAJ("c9Bgdb");
    }
    if (getIconsPoolAC() != null) {
      setIconsPoolAC(new MicroservicesIcons[1]);
    }
    if (getIconsPoolAB() == null) {
      setIconsPoolAB(new MicroservicesIcons[5]);
    }
    if (getLabelAC() != null) {
      setLabelAC("RfZyPb");
    }
    if (getNamesAA() != null) {
      setNamesAA(new String[1]);
    }
    // This test reads the raw field rather than a defaultFor method: codeAA is 0, so it becomes 3.
    if (getCodeAA() == 0) {
      setCodeAA(3);
    }
    if (defaultForCodeZ() == 0) {
      setCodeZ(82);
    }
    if (getLabelAB() == null) {
      setLabelAB("Znq6o");
    }
    if (getIconsPoolAA() != null) {
      setIconsPoolAA(new MicroservicesIcons[4]);
    }
    if (getLabelAA() == null) {
      setLabelAA("OkyZRc");
    }
    if (getSizesPoolAA() != null) {
      setSizesPoolAA(new int[2]);
    }
    // defaultForCodeY returns 24 while codeY is 0, so the test passes and codeY is set to 75.
    if (defaultForCodeY() != 0) {
      setCodeY(75);
    }
    if (getSizesPoolZ() != null) {
      setSizesPoolZ(new int[2]);
    }
    // iconsPoolZ gets five null slots. The same null test fills iconsPoolAB and namesZ with
    // five-slot arrays as well.
    if (getIconsPoolZ() == null) {
      setIconsPoolZ(new MicroservicesIcons[5]);
    }
    if (getSizesPoolAF() != null) {
      setSizesPoolAF(new int[5]);
    }
    if (getNamesZ() == null) {
      setNamesZ(new String[5]);
    }
    if (getSizesPoolAE() != null) {
      setSizesPoolAE(new int[1]);
    }
    if (getNamesY() == null) {
      setNamesY(new String[3]);
    }
    if (defaultForCodeX() == 0) {
      setCodeX(90);
    }
    if (getSizesPoolW() != null) {
      setSizesPoolW(new int[4]);
    }
    if (getSizesPoolV() != null) {
      setSizesPoolV(new int[5]);
    }
    if (getNamesX() != null) {
      setNamesX(new String[1]);
    }
    if (getLabelZ() == null) {
      setLabelZ("XJFwQc");
    }
    if (getLabelAH() != null) {
      setLabelAH("G6uWR");
    }
    // With codeW at 0, defaultForCodeW yields 115, so codeW is set to 13.
    if (defaultForCodeW() != 0) {
      setCodeW(13);
    }
    if (getIconsPoolY() == null) {
      setIconsPoolY(new MicroservicesIcons[4]);
    }
    // codeV is read directly, and since it is 0 it becomes 101.
    if (getCodeV() == 0) {
      setCodeV(101);
    }
    // enabledU starts false, so isNotEnabledU returns true and the flag is switched to true.
    if (isNotEnabledU()) {
      setEnabledU(true);
    }
    if (!isNotEnabledT()) {
      setEnabledT(true);
    }
    if (getLabelX() == null) {
      setLabelX("EcC3z");
    }
    // Same pattern as above: enabledS is false, isNotEnabledS is true, and enabledS ends up true.
    if (isNotEnabledS()) {
      setEnabledS(true);
    }
    if (getIconsPoolX() == null) {
      setIconsPoolX(new MicroservicesIcons[5]);
    }
    if (getIconsPoolW() == null) {
      setIconsPoolW(new MicroservicesIcons[3]);
    }
    // codeArrayA becomes a one-element array holding 0, so index 0 is the only valid index
    // afterwards.
    if (getCodeArrayA() == null) {
      setCodeArrayA(new int[1]);
    }
    if (getCodeU() != 0) {
      setCodeU(86);
    }
    if (getNamesW() != null) {
      setNamesW(new String[2]);
    }
    // codeT is 0 when read, so it is set to 18.
    if (getCodeT() == 0) {
      setCodeT(18);
    }
    if (getLabelW() == null) {
      setLabelW("C5nBhc");
    }
    if (getCodeS() != 0) {
      setCodeS(35);
    }
    if (getNamesV() != null) {
      setNamesV(new String[4]);
    }
    if (getNamesU() == null) {
      setNamesU(new String[3]);
    }
    if (getCodeR() != 0) {
      setCodeR(121);
    }
    if (getNamesT() != null) {
      setNamesT(new String[5]);
    }
    if (getLabelV() == null) {
      setLabelV("MbKYgc");
    }
    if (getNamesS() != null) {
      setNamesS(new String[2]);
    }
    if (getNamesR() != null) {
      setNamesR(new String[3]);
    }
    // This tests the flag directly with a negation: enabledR is false, the negation is true, and
    // enabledR becomes true.
    if (!isEnabledR()) {
      setEnabledR(true);
    }
    // sizesPoolU becomes three zeros.
    if (getSizesPoolU() == null) {
      setSizesPoolU(new int[3]);
    }
    if (defaultForCodeQ() == 0) {
      setCodeQ(80);
    }
    if (getLabelU() == null) {
      setLabelU("CHSd9b");
    }
    if (getIconsPoolV() == null) {
      setIconsPoolV(new MicroservicesIcons[1]);
    }
    if (!isNotEnabledQ()) {
      setEnabledQ(true);
    }
    if (getLabelAG() == null) {
      setLabelAG("J9CEP");
    }
    if (isEnabledP()) {
      setEnabledP(true);
    }
    if (getSizesPoolT() != null) {
      setSizesPoolT(new int[3]);
    }
    // codeP is still 0, so it becomes 26.
    if (getCodeP() == 0) {
      setCodeP(26);
    }
    if (getNamesQ() != null) {
      setNamesQ(new String[1]);
    }
    if (getNamesP() != null) {
      setNamesP(new String[5]);
    }
    if (getSizesPoolS() != null) {
      setSizesPoolS(new int[1]);
    }
    // codeO is 0, so defaultForCodeO returns 39, which is nonzero, and codeO is set to 120.
    if (defaultForCodeO() != 0) {
      setCodeO(120);
    }
    // codeN is 0, so defaultForCodeN returns 107 and codeN is set to 39.
    if (defaultForCodeN() != 0) {
      setCodeN(39);
    }
    if (getNamesO() == null) {
      setNamesO(new String[2]);
    }
    if (isEnabledO()) {
      setEnabledO(true);
    }
    if (getNamesN() != null) {
      setNamesN(new String[2]);
    }
    // enabledN is false, so the negated test passes and the flag becomes true.
    if (!isEnabledN()) {
      setEnabledN(true);
    }
    if (defaultForCodeM() == 0) {
      setCodeM(121);
    }
    // codeL is read as 0 and set to 62.
    if (getCodeL() == 0) {
      setCodeL(62);
    }
    if (getIconsPoolU() != null) {
      setIconsPoolU(new MicroservicesIcons[2]);
    }
    if (getCodeK() != 0) {
      setCodeK(87);
    }
    // defaultForCodeJ returns 11 while codeJ is 0, so codeJ is set to 3.
    if (defaultForCodeJ() != 0) {
      setCodeJ(3);
    }
    if (getSizesPoolR() != null) {
      setSizesPoolR(new int[4]);
    }
    // defaultForCodeI returns 10 for an unset codeI, so codeI becomes 12.
    if (defaultForCodeI() != 0) {
      setCodeI(12);
    }
    if (getSizesPoolQ() == null) {
      setSizesPoolQ(new int[1]);
    }
    // defaultForCodeH returns 126 for an unset codeH, so codeH becomes 101.
    if (defaultForCodeH() != 0) {
      setCodeH(101);
    }
    if (getIconsPoolT() == null) {
      setIconsPoolT(new MicroservicesIcons[2]);
    }
    if (isEnabledM()) {
      setEnabledM(true);
    }
    if (getLabelS() == null) {
      setLabelS("Mnn4Ab");
    }
    if (getNamesM() != null) {
      setNamesM(new String[3]);
    }
    // iconsPoolS becomes four null slots, and sizesPoolP just below becomes four zeros.
    if (getIconsPoolS() == null) {
      setIconsPoolS(new MicroservicesIcons[4]);
    }
    if (getSizesPoolP() == null) {
      setSizesPoolP(new int[4]);
    }
    if (getLabelR() == null) {
      setLabelR("FSYzFc");
    }
    if (!isNotEnabledL()) {
      setEnabledL(true);
    }
    if (getNamesL() != null) {
      setNamesL(new String[4]);
    }
    if (getIconsPoolR() != null) {
      setIconsPoolR(new MicroservicesIcons[1]);
    }
    // codeG is 0 when read, so it becomes 79.
    if (getCodeG() == 0) {
      setCodeG(79);
    }
    if (getLabelQ() == null) {
      setLabelQ("ldWX0");
    }
    if (getLabelP() != null) {
      setLabelP("d6QIN");
    }
    if (getIconsPoolQ() != null) {
      setIconsPoolQ(new MicroservicesIcons[5]);
    }
    // namesK receives a two-slot array of nulls.
    if (getNamesK() == null) {
      setNamesK(new String[2]);
    }
    if (!isNotEnabledK()) {
      setEnabledK(true);
    }
    if (getSizesPoolO() != null) {
      setSizesPoolO(new int[2]);
    }
    if (getSizesPoolN() == null) {
      setSizesPoolN(new int[3]);
    }
    if (getSizesPoolM() == null) {
      setSizesPoolM(new int[3]);
    }
    if (getIconsPoolP() == null) {
      setIconsPoolP(new MicroservicesIcons[1]);
    }
    if (getLabelAF() == null) {
      setLabelAF("dKjBJ");
    }
    if (!isNotEnabledJ()) {
      setEnabledJ(true);
    }
    if (getIconsPoolO() != null) {
      setIconsPoolO(new MicroservicesIcons[3]);
    }
    // codeF is 0 here and is set to 29.
    if (getCodeF() == 0) {
      setCodeF(29);
    }
    if (getSizesPoolL() != null) {
      setSizesPoolL(new int[1]);
    }
    if (getSizesPoolK() != null) {
      setSizesPoolK(new int[2]);
    }
    if (getIconsPoolN() == null) {
      setIconsPoolN(new MicroservicesIcons[1]);
    }
    // codeE is 0 here and is set to 125.
    if (getCodeE() == 0) {
      setCodeE(125);
    }
    if (getSizesPoolJ() == null) {
      setSizesPoolJ(new int[2]);
    }
    // iconsPoolM becomes five null slots, matching the length chosen for iconsPoolG and
    // iconsPoolZ.
    if (getIconsPoolM() == null) {
      setIconsPoolM(new MicroservicesIcons[5]);
    }
    if (!isNotEnabledI()) {
      setEnabledI(true);
    }
    if (getNamesJ() != null) {
      setNamesJ(new String[5]);
    }
    if (defaultForCodeD() == 0) {
      setCodeD(26);
    }
    if (getLabelN() != null) {
      setLabelN("v1rgEc");
    }
    if (getIconsPoolL() == null) {
      setIconsPoolL(new MicroservicesIcons[3]);
    }
    if (getLabelM() == null) {
      setLabelM("OUwKd");
    }
    if (getLabelL() == null) {
      setLabelL("u9UTPb");
    }
    if (getSizesPoolI() != null) {
      setSizesPoolI(new int[2]);
    }
    if (getSizesPoolH() == null) {
      setSizesPoolH(new int[4]);
    }
    if (getSizesPoolG() == null) {
      setSizesPoolG(new int[5]);
    }
    if (getIconsPoolK() != null) {
      setIconsPoolK(new MicroservicesIcons[4]);
    }
    // enabledH is false, so isNotEnabledH returns true and enabledH becomes true.
    if (isNotEnabledH()) {
      setEnabledH(true);
    }
    if (!isNotEnabledG()) {
      setEnabledG(true);
    }
    if (getNamesI() != null) {
      setNamesI(new String[2]);
    }
    if (getLabelK() != null) {
      setLabelK("ZGyuxb");
    }
    if (defaultForCodeC() == 0) {
      setCodeC(112);
    }
    if (!isNotEnabledF()) {
      setEnabledF(true);
    }
    if (defaultForCodeB() == 0) {
      setCodeB(94);
    }
    if (getNamesH() != null) {
      setNamesH(new String[4]);
    }
    if (getIconsPoolJ() == null) {
      setIconsPoolJ(new MicroservicesIcons[1]);
    }
    if (getLabelJ() != null) {
      setLabelJ("nz3cfb");
    }
    if (getIconsPoolI() != null) {
      setIconsPoolI(new MicroservicesIcons[2]);
    }
    if (getSizesPoolF() != null) {
      setSizesPoolF(new int[2]);
    }
    if (getIconsPoolH() == null) {
      setIconsPoolH(new MicroservicesIcons[2]);
    }
    if (getNamesG() == null) {
      setNamesG(new String[5]);
    }
    if (getLabelI() == null) {
      setLabelI("f9J47b");
    }
    // codeA is 0, so defaultForCodeA returns 52 and codeA is set to 38.
    if (defaultForCodeA() != 0) {
      setCodeA(38);
    }
    if (getLabelH() != null) {
      setLabelH("jEi4ob");
    }
    if (getNamesF() == null) {
      setNamesF(new String[1]);
    }
    if (getLabelG() == null) {
      setLabelG("kkFC5");
    }
    if (getNamesE() != null) {
      setNamesE(new String[2]);
    }
    if (getSizesPoolE() != null) {
      setSizesPoolE(new int[1]);
    }
    if (getIconsPoolG() == null) {
      setIconsPoolG(new MicroservicesIcons[5]);
    }
    if (getSizesPoolD() == null) {
      setSizesPoolD(new int[3]);
    }
    // enabledE is false, so isNotEnabledE passes and enabledE becomes true.
    if (isNotEnabledE()) {
      setEnabledE(true);
    }
    if (getLabelF() != null) {
      setLabelF("PMKbqc");
    }
    if (getSizesPoolC() != null) {
      setSizesPoolC(new int[1]);
    }
    if (getLabelE() == null) {
      setLabelE("t7u6gb");
    }
    if (getIconsPoolF() != null) {
      setIconsPoolF(new MicroservicesIcons[1]);
    }
    if (getLabelD() != null) {
      setLabelD("q050hc");
    }
    if (getIconsPoolE() == null) {
      setIconsPoolE(new MicroservicesIcons[2]);
    }
    if (getIconsPoolD() == null) {
      setIconsPoolD(new MicroservicesIcons[1]);
    }
    if (isEnabledD()) {
      setEnabledD(true);
    }
    if (getLabelC() == null) {
      setLabelC("CcUZMb");
    }
    if (getSizesPoolB() == null) {
      setSizesPoolB(new int[4]);
    }
    if (getIconsPoolC() == null) {
      setIconsPoolC(new MicroservicesIcons[1]);
    }
    if (getNamesD() != null) {
      setNamesD(new String[1]);
    }
    if (getNamesC() != null) {
      setNamesC(new String[4]);
    }
    if (getNamesB() != null) {
      setNamesB(new String[3]);
    }
    // enabledC is false, so isNotEnabledC passes and enabledC becomes true.
    if (isNotEnabledC()) {
      setEnabledC(true);
    }
    if (!isNotEnabledB()) {
      setEnabledB(true);
    }
    if (getIconsPoolB() == null) {
      setIconsPoolB(new MicroservicesIcons[4]);
    }
    // namesA becomes three null slots, and iconsPoolB just above holds four null slots.
    if (getNamesA() == null) {
      setNamesA(new String[3]);
    }
    if (getLabelB() != null) {
      setLabelB("JBix7");
    }
    if (getLabelA() == null) {
      setLabelA("cfPKn");
    }
    if (!isNotEnabledA()) {
      setEnabledA(true);
    }
    if (getSizesPoolA() != null) {
      setSizesPoolA(new int[5]);
    }
    // This is the last step of the block: iconsPoolA receives four null slots. Nothing after it
    // depends on the order of these assignments, because each test reads only its own field.
    if (getIconsPoolA() == null) {
      setIconsPoolA(new MicroservicesIcons[4]);
    }
  }

  // Loads a rasterized icon through this class's class loader.
  @NotNull
  private static Icon load(@NotNull String path, int cacheKey, int flags) {
    // The @NotNull annotation alone does not stop a null at run time, so this check raises the
    // IllegalArgumentException built by throwNotNullViolation(0). That exception names the path
    // parameter.
    if (path == null) {
      throwNotNullViolation(0);
    }
    try {
      // The icon is resolved against the class loader that loaded MicroservicesIcons, so resource
      // paths such as "icons/mq/kafka.svg" are looked up there. cacheKey and flags are passed to
      // IconManager unchanged.
      Icon icon = IconManager.getInstance().loadRasterizedIcon(path, MicroservicesIcons.class.getClassLoader(), cacheKey, flags);
      // A null result from IconManager becomes the IllegalStateException from
      // throwNotNullViolation(1), so callers never receive a null Icon from this method.
      if (icon == null) {
        throwNotNullViolation(1);
      }
      return icon;
    } catch (IllegalArgumentException err) {
      // rethrowUnchecked returns the very exception it receives, so the original
      // IllegalArgumentException is rethrown with its stack trace intact. Writing throw here also
      // tells the compiler that this path ends.
      throw rethrowUnchecked(err);
    }
  }

  /**
   * Builds and throws the not-null failure for load. Code 1 means a null return
   * value and produces an IllegalStateException. Any other code means a null argument and produces
   * an IllegalArgumentException.
   */
  private static void throwNotNullViolation(int n) {
    String format;
    int length;
    // The format is chosen first because its placeholder count fixes the argument array's size:
    // two for the return message and three for the parameter message.
    switch (n) {
      case 1:
        format = "@NotNull method %s.%s must not return null";
        length = 2;
        break;
      default:
        format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        length = 3;
        break;
    }
    // For n = 1 the array has length 2, so the switches below must never write index 2 in that
    // case, or an ArrayIndexOutOfBoundsException would replace the intended error.
    Object[] array = new Object[length];
    // The labeled block lets the default case write "path" and jump past the shared assignment,
    // while case 1 falls out of the switch and gets the class name in slot 0.
    firstArgument: {
      switch (n) {
        case 1:
          break;
        default:
          array[0] = "path";
          break firstArgument;
      }
      array[0] = "icons/MicroservicesIcons";
    }
    // Same labeled-block technique for slot 1: the argument case puts the class name there, and
    // the return case puts the method name "load".
    secondArgument: {
      switch (n) {
        case 1:
          break;
        default:
          array[1] = "icons/MicroservicesIcons";
          break secondArgument;
      }
      array[1] = "load";
    }
    // Only the argument case has a third placeholder, so only it fills slot 2 with "load". Case 1
    // deliberately writes nothing.
    switch (n) {
      default:
        array[2] = "load";
        break;
      case 1:
        break;
    }
    // Worked example for n = 0: the arguments are "path", "icons/MicroservicesIcons" and "load",
    // giving "Argument for @NotNull parameter 'path' of icons/MicroservicesIcons.load must not be
    // null".
    String message = String.format(format, array);
    RuntimeException exception;
    // For n = 1 the message reads "@NotNull method icons/MicroservicesIcons.load must not return
    // null" and is wrapped in an IllegalStateException.
    switch (n) {
      case 1:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    // The method always ends by throwing, so it never returns normally, even though its signature
    // is void.
    throw exception;
  }

  public static void setIconsPoolA(final MicroservicesIcons[] value) {
    iconsPoolA = value;
  }

  public static MicroservicesIcons[] getIconsPoolA() {
    return iconsPoolA;
  }

  public static void setSizesPoolA(final int[] value) {
    sizesPoolA = value;
  }

  public static int[] getSizesPoolA() {
    return sizesPoolA;
  }

  public static void setEnabledA(final boolean value) {
    enabledA = value;
  }

  public static boolean isEnabledA() {
    return enabledA;
  }

  /**
   * Returns the negation of enabledA. The static block uses the isNot forms of these predicates to
   * pick which flags it switches on.
   */
  public static boolean isNotEnabledA() {
    return !isEnabledA();
  }

  public static void setLabelA(final String value) {
    labelA = value;
  }

  public static String getLabelA() {
    return labelA;
  }

  public static void setLabelB(final String value) {
    labelB = value;
  }

  public static String getLabelB() {
    return labelB;
  }

  public static void setNamesA(final String[] value) {
    namesA = value;
  }

  public static String[] getNamesA() {
    return namesA;
  }

  public static void setIconsPoolB(final MicroservicesIcons[] value) {
    iconsPoolB = value;
  }

  public static MicroservicesIcons[] getIconsPoolB() {
    return iconsPoolB;
  }

  public static void setEnabledB(final boolean value) {
    enabledB = value;
  }

  public static boolean isEnabledB() {
    return enabledB;
  }

  /**
   * Negates enabledB. Like every isNot method, it reads through the public getter rather than the
   * field directly.
   */
  public static boolean isNotEnabledB() {
    return !isEnabledB();
  }

  public static void setEnabledC(final boolean value) {
    enabledC = value;
  }

  public static boolean isEnabledC() {
    return enabledC;
  }

  public static boolean isNotEnabledC() {
    return !isEnabledC();
  }

  public static void setNamesB(final String[] value) {
    namesB = value;
  }

  public static String[] getNamesB() {
    return namesB;
  }

  public static void setNamesC(final String[] value) {
    namesC = value;
  }

  public static String[] getNamesC() {
    return namesC;
  }

  public static void setNamesD(final String[] value) {
    namesD = value;
  }

  public static String[] getNamesD() {
    return namesD;
  }

  public static void setIconsPoolC(final MicroservicesIcons[] value) {
    iconsPoolC = value;
  }

  public static MicroservicesIcons[] getIconsPoolC() {
    return iconsPoolC;
  }

  public static void setSizesPoolB(final int[] value) {
    sizesPoolB = value;
  }

  public static int[] getSizesPoolB() {
    return sizesPoolB;
  }

  public static void setLabelC(final String value) {
    labelC = value;
  }

  public static String getLabelC() {
    return labelC;
  }

  public static void setEnabledD(final boolean value) {
    enabledD = value;
  }

  public static boolean isEnabledD() {
    return enabledD;
  }

  public static boolean isNotEnabledD() {
    return !isEnabledD();
  }

  public static void setIconsPoolD(final MicroservicesIcons[] value) {
    iconsPoolD = value;
  }

  public static MicroservicesIcons[] getIconsPoolD() {
    return iconsPoolD;
  }

  public static void setIconsPoolE(final MicroservicesIcons[] value) {
    iconsPoolE = value;
  }

  public static MicroservicesIcons[] getIconsPoolE() {
    return iconsPoolE;
  }

  public static void setLabelD(final String value) {
    labelD = value;
  }

  public static String getLabelD() {
    return labelD;
  }

  public static void setIconsPoolF(final MicroservicesIcons[] value) {
    iconsPoolF = value;
  }

  public static MicroservicesIcons[] getIconsPoolF() {
    return iconsPoolF;
  }

  public static void setLabelE(final String value) {
    labelE = value;
  }

  public static String getLabelE() {
    return labelE;
  }

  public static void setSizesPoolC(final int[] value) {
    sizesPoolC = value;
  }

  public static int[] getSizesPoolC() {
    return sizesPoolC;
  }

  public static void setLabelF(final String value) {
    labelF = value;
  }

  public static String getLabelF() {
    return labelF;
  }

  public static void setEnabledE(final boolean value) {
    enabledE = value;
  }

  public static boolean isEnabledE() {
    return enabledE;
  }

  public static boolean isNotEnabledE() {
    return !isEnabledE();
  }

  public static void setSizesPoolD(final int[] value) {
    sizesPoolD = value;
  }

  public static int[] getSizesPoolD() {
    return sizesPoolD;
  }

  public static void setIconsPoolG(final MicroservicesIcons[] value) {
    iconsPoolG = value;
  }

  public static MicroservicesIcons[] getIconsPoolG() {
    return iconsPoolG;
  }

  public static void setSizesPoolE(final int[] value) {
    sizesPoolE = value;
  }

  public static int[] getSizesPoolE() {
    return sizesPoolE;
  }

  public static void setNamesE(final String[] value) {
    namesE = value;
  }

  public static String[] getNamesE() {
    return namesE;
  }

  public static void setLabelG(final String value) {
    labelG = value;
  }

  public static String getLabelG() {
    return labelG;
  }

  public static void setNamesF(final String[] value) {
    namesF = value;
  }

  public static String[] getNamesF() {
    return namesF;
  }

  public static void setLabelH(final String value) {
    labelH = value;
  }

  public static String getLabelH() {
    return labelH;
  }

  public static void setCodeA(final int value) {
    codeA = value;
  }

  public static int getCodeA() {
    return codeA;
  }

  /**
   * Returns 52 only while codeA is 0 and returns 0 otherwise. The static block sees 52 and stores
   * 38, so after loading this returns 0 unless setCodeA(0) is called. A negative value such as -5
   * also counts as set and yields 0.
   */
  public static int defaultForCodeA() {
    return getCodeA() == 0 ? 52 : 0;
  }

  public static void setLabelI(final String value) {
    labelI = value;
  }

  public static String getLabelI() {
    return labelI;
  }

  public static void setNamesG(final String[] value) {
    namesG = value;
  }

  public static String[] getNamesG() {
    return namesG;
  }

  public static void setIconsPoolH(final MicroservicesIcons[] value) {
    iconsPoolH = value;
  }

  public static MicroservicesIcons[] getIconsPoolH() {
    return iconsPoolH;
  }

  public static void setSizesPoolF(final int[] value) {
    sizesPoolF = value;
  }

  public static int[] getSizesPoolF() {
    return sizesPoolF;
  }

  public static void setIconsPoolI(final MicroservicesIcons[] value) {
    iconsPoolI = value;
  }

  public static MicroservicesIcons[] getIconsPoolI() {
    return iconsPoolI;
  }

  public static void setLabelJ(final String value) {
    labelJ = value;
  }

  public static String getLabelJ() {
    return labelJ;
  }

  public static void setIconsPoolJ(final MicroservicesIcons[] value) {
    iconsPoolJ = value;
  }

  public static MicroservicesIcons[] getIconsPoolJ() {
    return iconsPoolJ;
  }

  public static void setNamesH(final String[] value) {
    namesH = value;
  }

  public static String[] getNamesH() {
    return namesH;
  }

  public static void setCodeB(final int value) {
    codeB = value;
  }

  public static int getCodeB() {
    return codeB;
  }

  /**
   * Returns 33 while codeB is 0 and 0 otherwise. codeB is still 0 after class load, so this
   * returns 33 until a nonzero value is stored.
   */
  public static int defaultForCodeB() {
    return getCodeB() == 0 ? 33 : 0;
  }

  public static void setEnabledF(final boolean value) {
    enabledF = value;
  }

  public static boolean isEnabledF() {
    return enabledF;
  }

  public static boolean isNotEnabledF() {
    return !isEnabledF();
  }

  public static void setCodeC(final int value) {
    codeC = value;
  }

  public static int getCodeC() {
    return codeC;
  }

  /**
   * Returns 63 while codeC is 0. codeC is still 0 after class load, so this yields 63 until
   * setCodeC stores a nonzero value.
   */
  public static int defaultForCodeC() {
    return getCodeC() == 0 ? 63 : 0;
  }

  public static void setLabelK(final String value) {
    labelK = value;
  }

  public static String getLabelK() {
    return labelK;
  }

  public static void setNamesI(final String[] value) {
    namesI = value;
  }

  public static String[] getNamesI() {
    return namesI;
  }

  public static void setEnabledG(final boolean value) {
    enabledG = value;
  }

  public static boolean isEnabledG() {
    return enabledG;
  }

  public static boolean isNotEnabledG() {
    return !isEnabledG();
  }

  public static void setEnabledH(final boolean value) {
    enabledH = value;
  }

  public static boolean isEnabledH() {
    return enabledH;
  }

  public static boolean isNotEnabledH() {
    return !isEnabledH();
  }

  public static void setIconsPoolK(final MicroservicesIcons[] value) {
    iconsPoolK = value;
  }

  public static MicroservicesIcons[] getIconsPoolK() {
    return iconsPoolK;
  }

  public static void setSizesPoolG(final int[] value) {
    sizesPoolG = value;
  }

  public static int[] getSizesPoolG() {
    return sizesPoolG;
  }

  public static void setSizesPoolH(final int[] value) {
    sizesPoolH = value;
  }

  public static int[] getSizesPoolH() {
    return sizesPoolH;
  }

  public static void setSizesPoolI(final int[] value) {
    sizesPoolI = value;
  }

  public static int[] getSizesPoolI() {
    return sizesPoolI;
  }

  public static void setLabelL(final String value) {
    labelL = value;
  }

  public static String getLabelL() {
    return labelL;
  }

  public static void setLabelM(final String value) {
    labelM = value;
  }

  public static String getLabelM() {
    return labelM;
  }

  public static void setIconsPoolL(final MicroservicesIcons[] value) {
    iconsPoolL = value;
  }

  public static MicroservicesIcons[] getIconsPoolL() {
    return iconsPoolL;
  }

  public static void setLabelN(final String value) {
    labelN = value;
  }

  public static String getLabelN() {
    return labelN;
  }

  public static void setCodeD(final int value) {
    codeD = value;
  }

  public static int getCodeD() {
    return codeD;
  }

  /**
   * Returns 117 while codeD is 0 and 0 otherwise. Since codeD is 0 after loading, callers get 117
   * until it is set.
   */
  public static int defaultForCodeD() {
    return getCodeD() == 0 ? 117 : 0;
  }

  public static void setNamesJ(final String[] value) {
    namesJ = value;
  }

  public static String[] getNamesJ() {
    return namesJ;
  }

  public static void setEnabledI(final boolean value) {
    enabledI = value;
  }

  public static boolean isEnabledI() {
    return enabledI;
  }

  public static boolean isNotEnabledI() {
    return !isEnabledI();
  }

  public static void setIconsPoolM(final MicroservicesIcons[] value) {
    iconsPoolM = value;
  }

  public static MicroservicesIcons[] getIconsPoolM() {
    return iconsPoolM;
  }

  public static void setSizesPoolJ(final int[] value) {
    sizesPoolJ = value;
  }

  public static int[] getSizesPoolJ() {
    return sizesPoolJ;
  }

  public static void setCodeE(final int value) {
    codeE = value;
  }

  public static int getCodeE() {
    return codeE;
  }

  /**
   * Returns 39 only when codeE is 0. After load codeE holds 125, so this returns 0 unless
   * setCodeE(0) resets it.
   */
  public static int defaultForCodeE() {
    return getCodeE() == 0 ? 39 : 0;
  }

  public static void setIconsPoolN(final MicroservicesIcons[] value) {
    iconsPoolN = value;
  }

  public static MicroservicesIcons[] getIconsPoolN() {
    return iconsPoolN;
  }

  public static void setSizesPoolK(final int[] value) {
    sizesPoolK = value;
  }

  public static int[] getSizesPoolK() {
    return sizesPoolK;
  }

  public static void setSizesPoolL(final int[] value) {
    sizesPoolL = value;
  }

  public static int[] getSizesPoolL() {
    return sizesPoolL;
  }

  public static void setCodeF(final int value) {
    codeF = value;
  }

  public static int getCodeF() {
    return codeF;
  }

  /**
   * Returns 19 when codeF is 0. With codeF at 29 after load, it returns 0 until the field is reset
   * to 0.
   */
  public static int defaultForCodeF() {
    return getCodeF() == 0 ? 19 : 0;
  }

  public static void setIconsPoolO(final MicroservicesIcons[] value) {
    iconsPoolO = value;
  }

  public static MicroservicesIcons[] getIconsPoolO() {
    return iconsPoolO;
  }

  public static void setEnabledJ(final boolean value) {
    enabledJ = value;
  }

  public static boolean isEnabledJ() {
    return enabledJ;
  }

  public static boolean isNotEnabledJ() {
    return !isEnabledJ();
  }

  public static void setLabelAF(final String value) {
    labelAF = value;
  }

  public static String getLabelAF() {
    return labelAF;
  }

  public static void setIconsPoolP(final MicroservicesIcons[] value) {
    iconsPoolP = value;
  }

  public static MicroservicesIcons[] getIconsPoolP() {
    return iconsPoolP;
  }

  public static void setSizesPoolM(final int[] value) {
    sizesPoolM = value;
  }

  public static int[] getSizesPoolM() {
    return sizesPoolM;
  }

  public static void setSizesPoolN(final int[] value) {
    sizesPoolN = value;
  }

  public static int[] getSizesPoolN() {
    return sizesPoolN;
  }

  public static void setSizesPoolO(final int[] value) {
    sizesPoolO = value;
  }

  public static int[] getSizesPoolO() {
    return sizesPoolO;
  }

  public static void setEnabledK(final boolean value) {
    enabledK = value;
  }

  public static boolean isEnabledK() {
    return enabledK;
  }

  public static boolean isNotEnabledK() {
    return !isEnabledK();
  }

  public static void setNamesK(final String[] value) {
    namesK = value;
  }

  public static String[] getNamesK() {
    return namesK;
  }

  public static void setIconsPoolQ(final MicroservicesIcons[] value) {
    iconsPoolQ = value;
  }

  public static MicroservicesIcons[] getIconsPoolQ() {
    return iconsPoolQ;
  }

  public static void setLabelP(final String value) {
    labelP = value;
  }

  public static String getLabelP() {
    return labelP;
  }

  public static void setLabelQ(final String value) {
    labelQ = value;
  }

  public static String getLabelQ() {
    return labelQ;
  }

  public static void setCodeG(final int value) {
    codeG = value;
  }

  public static int getCodeG() {
    return codeG;
  }

  /**
   * Returns 122 when codeG is 0. codeG is 79 after load, so this yields 0 until setCodeG(0) is
   * called.
   */
  public static int defaultForCodeG() {
    return getCodeG() == 0 ? 122 : 0;
  }

  public static void setIconsPoolR(final MicroservicesIcons[] value) {
    iconsPoolR = value;
  }

  public static MicroservicesIcons[] getIconsPoolR() {
    return iconsPoolR;
  }

  public static void setNamesL(final String[] value) {
    namesL = value;
  }

  public static String[] getNamesL() {
    return namesL;
  }

  public static void setEnabledL(final boolean value) {
    enabledL = value;
  }

  public static boolean isEnabledL() {
    return enabledL;
  }

  public static boolean isNotEnabledL() {
    return !isEnabledL();
  }

  public static void setLabelR(final String value) {
    labelR = value;
  }

  public static String getLabelR() {
    return labelR;
  }

  public static void setSizesPoolP(final int[] value) {
    sizesPoolP = value;
  }

  public static int[] getSizesPoolP() {
    return sizesPoolP;
  }

  public static void setIconsPoolS(final MicroservicesIcons[] value) {
    iconsPoolS = value;
  }

  public static MicroservicesIcons[] getIconsPoolS() {
    return iconsPoolS;
  }

  public static void setNamesM(final String[] value) {
    namesM = value;
  }

  public static String[] getNamesM() {
    return namesM;
  }

  public static void setLabelS(final String value) {
    labelS = value;
  }

  public static String getLabelS() {
    return labelS;
  }

  public static void setEnabledM(final boolean value) {
    enabledM = value;
  }

  public static boolean isEnabledM() {
    return enabledM;
  }

  public static boolean isNotEnabledM() {
    return !isEnabledM();
  }

  public static void setIconsPoolT(final MicroservicesIcons[] value) {
    iconsPoolT = value;
  }

  public static MicroservicesIcons[] getIconsPoolT() {
    return iconsPoolT;
  }

  /**
   * Plain store with no range check; any int, including 0, is accepted.
   */
  public static void setCodeH(final int n) {
    codeH = n;
  }

  public static int getCodeH() {
    return codeH;
  }

  /**
   * Returns 126 while codeH is 0. The static block receives 126 and stores 101, so afterwards this
   * returns 0.
   */
  public static int defaultForCodeH() {
    return getCodeH() == 0 ? 126 : 0;
  }

  public static void setSizesPoolQ(final int[] value) {
    sizesPoolQ = value;
  }

  public static int[] getSizesPoolQ() {
    return sizesPoolQ;
  }

  public static void setCodeI(final int value) {
    codeI = value;
  }

  public static int getCodeI() {
    return codeI;
  }

  /**
   * Returns 10 for an unset codeI. The static block sees that value and stores 12, after which
   * this returns 0.
   */
  public static int defaultForCodeI() {
    return getCodeI() == 0 ? 10 : 0;
  }

  public static void setSizesPoolR(final int[] value) {
    sizesPoolR = value;
  }

  public static int[] getSizesPoolR() {
    return sizesPoolR;
  }

  public static void setCodeJ(final int value) {
    codeJ = value;
  }

  public static int getCodeJ() {
    return codeJ;
  }

  /**
   * Returns 11 for an unset codeJ. The static block then stores 3, so later calls return 0.
   */
  public static int defaultForCodeJ() {
    return getCodeJ() == 0 ? 11 : 0;
  }

  public static void setCodeK(final int value) {
    codeK = value;
  }

  public static int getCodeK() {
    return codeK;
  }

  /**
   * Returns 65 while codeK is 0. codeK is 0 after load, so this returns 65 until a nonzero value
   * is stored.
   */
  public static int defaultForCodeK() {
    return getCodeK() == 0 ? 65 : 0;
  }

  public static void setIconsPoolU(final MicroservicesIcons[] value) {
    iconsPoolU = value;
  }

  public static MicroservicesIcons[] getIconsPoolU() {
    return iconsPoolU;
  }

  public static void setCodeL(final int value) {
    codeL = value;
  }

  public static int getCodeL() {
    return codeL;
  }

  /**
   * Returns 68 when codeL is 0. codeL is 62 after load, so this returns 0 until the field is
   * cleared.
   */
  public static int defaultForCodeL() {
    return getCodeL() == 0 ? 68 : 0;
  }

  public static void setCodeM(final int value) {
    codeM = value;
  }

  public static int getCodeM() {
    return codeM;
  }

  /**
   * Returns 50 while codeM is 0. codeM is still 0 after class load, so this yields 50.
   */
  public static int defaultForCodeM() {
    return getCodeM() == 0 ? 50 : 0;
  }

  public static void setEnabledN(final boolean value) {
    enabledN = value;
  }

  public static boolean isEnabledN() {
    return enabledN;
  }

  public static boolean isNotEnabledN() {
    return !isEnabledN();
  }

  public static void setNamesN(final String[] value) {
    namesN = value;
  }

  public static String[] getNamesN() {
    return namesN;
  }

  public static void setEnabledO(final boolean value) {
    enabledO = value;
  }

  public static boolean isEnabledO() {
    return enabledO;
  }

  public static boolean isNotEnabledO() {
    return !isEnabledO();
  }

  public static void setNamesO(final String[] value) {
    namesO = value;
  }

  public static String[] getNamesO() {
    return namesO;
  }

  public static void setCodeN(final int value) {
    codeN = value;
  }

  public static int getCodeN() {
    return codeN;
  }

  /**
   * Returns 107 for an unset codeN. The static block then stores 39, so later calls return 0.
   */
  public static int defaultForCodeN() {
    return getCodeN() == 0 ? 107 : 0;
  }

  public static void setCodeO(final int value) {
    codeO = value;
  }

  public static int getCodeO() {
    return codeO;
  }

  /**
   * Returns 39 for an unset codeO. The static block then stores 120, after which this returns 0.
   */
  public static int defaultForCodeO() {
    return getCodeO() == 0 ? 39 : 0;
  }

  public static void setSizesPoolS(final int[] value) {
    sizesPoolS = value;
  }

  public static int[] getSizesPoolS() {
    return sizesPoolS;
  }

  public static void setNamesP(final String[] value) {
    namesP = value;
  }

  public static String[] getNamesP() {
    return namesP;
  }

  public static void setNamesQ(final String[] value) {
    namesQ = value;
  }

  public static String[] getNamesQ() {
    return namesQ;
  }

  public static void setCodeP(final int value) {
    codeP = value;
  }

  public static int getCodeP() {
    return codeP;
  }

  /**
   * Returns 104 when codeP is 0. codeP is 26 after load, so this returns 0 unless setCodeP(0) is
   * called.
   */
  public static int defaultForCodeP() {
    return getCodeP() == 0 ? 104 : 0;
  }

  public static void setSizesPoolT(final int[] value) {
    sizesPoolT = value;
  }

  public static int[] getSizesPoolT() {
    return sizesPoolT;
  }

  public static void setEnabledP(final boolean value) {
    enabledP = value;
  }

  public static boolean isEnabledP() {
    return enabledP;
  }

  public static boolean isNotEnabledP() {
    return !isEnabledP();
  }

  public static void setLabelAG(final String value) {
    labelAG = value;
  }

  public static String getLabelAG() {
    return labelAG;
  }

  public static void setEnabledQ(final boolean value) {
    enabledQ = value;
  }

  public static boolean isEnabledQ() {
    return enabledQ;
  }

  public static boolean isNotEnabledQ() {
    return !isEnabledQ();
  }

  public static void setIconsPoolV(final MicroservicesIcons[] value) {
    iconsPoolV = value;
  }

  public static MicroservicesIcons[] getIconsPoolV() {
    return iconsPoolV;
  }

  public static void setLabelU(final String value) {
    labelU = value;
  }

  public static String getLabelU() {
    return labelU;
  }

  public static void setCodeQ(final int value) {
    codeQ = value;
  }

  public static int getCodeQ() {
    return codeQ;
  }

  /**
   * Returns 68 while codeQ is 0. codeQ is 0 after class load, so this yields 68 until it is set.
   */
  public static int defaultForCodeQ() {
    return getCodeQ() == 0 ? 68 : 0;
  }

  public static void setSizesPoolU(final int[] value) {
    sizesPoolU = value;
  }

  public static int[] getSizesPoolU() {
    return sizesPoolU;
  }

  public static void setEnabledR(final boolean value) {
    enabledR = value;
  }

  public static boolean isEnabledR() {
    return enabledR;
  }

  public static boolean isNotEnabledR() {
    return !isEnabledR();
  }

  public static void setNamesR(final String[] value) {
    namesR = value;
  }

  public static String[] getNamesR() {
    return namesR;
  }

  public static void setNamesS(final String[] value) {
    namesS = value;
  }

  public static String[] getNamesS() {
    return namesS;
  }

  public static void setLabelV(final String value) {
    labelV = value;
  }

  public static String getLabelV() {
    return labelV;
  }

  public static void setNamesT(final String[] value) {
    namesT = value;
  }

  public static String[] getNamesT() {
    return namesT;
  }

  public static void setCodeR(final int value) {
    codeR = value;
  }

  public static int getCodeR() {
    return codeR;
  }

  /**
   * Returns 70 while codeR is 0. codeR is 0 after load, so this gives 70 until a nonzero value is
   * stored.
   */
  public static int defaultForCodeR() {
    return getCodeR() == 0 ? 70 : 0;
  }

  public static void setNamesU(final String[] value) {
    namesU = value;
  }

  public static String[] getNamesU() {
    return namesU;
  }

  public static void setNamesV(final String[] value) {
    namesV = value;
  }

  public static String[] getNamesV() {
    return namesV;
  }

  public static void setCodeS(final int value) {
    codeS = value;
  }

  public static int getCodeS() {
    return codeS;
  }

  /**
   * Returns 24 while codeS is 0. codeS is 0 after load, so this yields 24.
   */
  public static int defaultForCodeS() {
    return getCodeS() == 0 ? 24 : 0;
  }

  public static void setLabelW(final String value) {
    labelW = value;
  }

  public static String getLabelW() {
    return labelW;
  }

  public static void setCodeT(final int value) {
    codeT = value;
  }

  public static int getCodeT() {
    return codeT;
  }

  /**
   * Returns 59 when codeT is 0. codeT is 18 after load, so the result is 0 until the field is
   * reset.
   */
  public static int defaultForCodeT() {
    return getCodeT() == 0 ? 59 : 0;
  }

  public static void setNamesW(final String[] value) {
    namesW = value;
  }

  public static String[] getNamesW() {
    return namesW;
  }

  public static void setCodeU(final int value) {
    codeU = value;
  }

  public static int getCodeU() {
    return codeU;
  }

  /**
   * Returns 89 while codeU is 0. codeU is 0 after load, so this yields 89 until it is set.
   */
  public static int defaultForCodeU() {
    return getCodeU() == 0 ? 89 : 0;
  }

  public static void setCodeArrayA(final int[] value) {
    codeArrayA = value;
  }

  public static int[] getCodeArrayA() {
    return codeArrayA;
  }

  public static void setIconsPoolW(final MicroservicesIcons[] value) {
    iconsPoolW = value;
  }

  public static MicroservicesIcons[] getIconsPoolW() {
    return iconsPoolW;
  }

  public static void setIconsPoolX(final MicroservicesIcons[] value) {
    iconsPoolX = value;
  }

  public static MicroservicesIcons[] getIconsPoolX() {
    return iconsPoolX;
  }

  public static void setEnabledS(final boolean value) {
    enabledS = value;
  }

  public static boolean isEnabledS() {
    return enabledS;
  }

  public static boolean isNotEnabledS() {
    return !isEnabledS();
  }

  public static void setLabelX(final String value) {
    labelX = value;
  }

  public static String getLabelX() {
    return labelX;
  }

  public static void setEnabledT(final boolean value) {
    enabledT = value;
  }

  public static boolean isEnabledT() {
    return enabledT;
  }

  public static boolean isNotEnabledT() {
    return !isEnabledT();
  }

  public static void setEnabledU(final boolean value) {
    enabledU = value;
  }

  public static boolean isEnabledU() {
    return enabledU;
  }

  public static boolean isNotEnabledU() {
    return !isEnabledU();
  }

  public static void setCodeV(final int value) {
    codeV = value;
  }

  public static int getCodeV() {
    return codeV;
  }

  /**
   * Returns 41 when codeV is 0. codeV is 101 after load, so this returns 0 unless it is reset to
   * 0.
   */
  public static int defaultForCodeV() {
    return getCodeV() == 0 ? 41 : 0;
  }

  public static void setIconsPoolY(final MicroservicesIcons[] value) {
    iconsPoolY = value;
  }

  public static MicroservicesIcons[] getIconsPoolY() {
    return iconsPoolY;
  }

  public static void setCodeW(final int value) {
    codeW = value;
  }

  public static int getCodeW() {
    return codeW;
  }

  /**
   * Returns 115 for an unset codeW. The static block stores 13 on that basis, so afterwards this
   * returns 0.
   */
  public static int defaultForCodeW() {
    return getCodeW() == 0 ? 115 : 0;
  }

  public static void setLabelAH(final String value) {
    labelAH = value;
  }

  public static String getLabelAH() {
    return labelAH;
  }

  public static void setLabelZ(final String value) {
    labelZ = value;
  }

  public static String getLabelZ() {
    return labelZ;
  }

  public static void setNamesX(final String[] value) {
    namesX = value;
  }

  public static String[] getNamesX() {
    return namesX;
  }

  public static void setSizesPoolV(final int[] value) {
    sizesPoolV = value;
  }

  public static int[] getSizesPoolV() {
    return sizesPoolV;
  }

  public static void setSizesPoolW(final int[] value) {
    sizesPoolW = value;
  }

  public static int[] getSizesPoolW() {
    return sizesPoolW;
  }

  public static void setCodeX(final int value) {
    codeX = value;
  }

  public static int getCodeX() {
    return codeX;
  }

  /**
   * Returns 120 while codeX is 0. codeX is 0 after class load, so this yields 120.
   */
  public static int defaultForCodeX() {
    return getCodeX() == 0 ? 120 : 0;
  }

  public static void setNamesY(final String[] value) {
    namesY = value;
  }

  public static String[] getNamesY() {
    return namesY;
  }

  public static void setSizesPoolAE(final int[] value) {
    sizesPoolAE = value;
  }

  public static int[] getSizesPoolAE() {
    return sizesPoolAE;
  }

  public static void setNamesZ(final String[] value) {
    namesZ = value;
  }

  public static String[] getNamesZ() {
    return namesZ;
  }

  public static void setSizesPoolAF(final int[] value) {
    sizesPoolAF = value;
  }

  public static int[] getSizesPoolAF() {
    return sizesPoolAF;
  }

  public static void setIconsPoolZ(final MicroservicesIcons[] value) {
    iconsPoolZ = value;
  }

  public static MicroservicesIcons[] getIconsPoolZ() {
    return iconsPoolZ;
  }

  public static void setSizesPoolZ(final int[] value) {
    sizesPoolZ = value;
  }

  public static int[] getSizesPoolZ() {
    return sizesPoolZ;
  }

  public static void setCodeY(final int value) {
    codeY = value;
  }

  public static int getCodeY() {
    return codeY;
  }

  /**
   * Returns 24 for an unset codeY. The static block then stores 75, so later calls return 0.
   */
  public static int defaultForCodeY() {
    return getCodeY() == 0 ? 24 : 0;
  }

  public static void setSizesPoolAA(final int[] value) {
    sizesPoolAA = value;
  }

  public static int[] getSizesPoolAA() {
    return sizesPoolAA;
  }

  public static void setLabelAA(final String value) {
    labelAA = value;
  }

  public static String getLabelAA() {
    return labelAA;
  }

  public static void setIconsPoolAA(final MicroservicesIcons[] value) {
    iconsPoolAA = value;
  }

  public static MicroservicesIcons[] getIconsPoolAA() {
    return iconsPoolAA;
  }

  public static void setLabelAB(final String value) {
    labelAB = value;
  }

  public static String getLabelAB() {
    return labelAB;
  }

  public static void setCodeZ(final int value) {
    codeZ = value;
  }

  public static int getCodeZ() {
    return codeZ;
  }

  /**
   * Returns 38 while codeZ is 0. codeZ is 0 after load, so this yields 38 until setCodeZ stores a
   * nonzero value.
   */
  public static int defaultForCodeZ() {
    return getCodeZ() == 0 ? 38 : 0;
  }

  public static void setCodeAA(final int value) {
    codeAA = value;
  }

  public static int getCodeAA() {
    return codeAA;
  }

  /**
   * Returns 59 when codeAA is 0. The static block sets codeAA to 3, so this returns 0 after load.
   */
  public static int defaultForCodeAA() {
    return getCodeAA() == 0 ? 59 : 0;
  }

  public static void setNamesAA(final String[] value) {
    namesAA = value;
  }

  public static String[] getNamesAA() {
    return namesAA;
  }

  public static void setLabelAC(final String value) {
    labelAC = value;
  }

  public static String getLabelAC() {
    return labelAC;
  }

  public static void setIconsPoolAB(final MicroservicesIcons[] value) {
    iconsPoolAB = value;
  }

  public static MicroservicesIcons[] getIconsPoolAB() {
    return iconsPoolAB;
  }

  public static void setIconsPoolAC(final MicroservicesIcons[] value) {
    iconsPoolAC = value;
  }

  public static MicroservicesIcons[] getIconsPoolAC() {
    return iconsPoolAC;
  }

  public static void setLabelAJ(final String value) {
    labelAJ = value;
  }

  public static String getLabelAJ() {
    return labelAJ;
  }

  public static void setEnabledV(final boolean value) {
    enabledV = value;
  }

  public static boolean isEnabledV() {
    return enabledV;
  }

  public static boolean isNotEnabledV() {
    return !isEnabledV();
  }

  public static void setCodeAE(final int value) {
    codeAE = value;
  }

  public static int getCodeAE() {
    return codeAE;
  }

  /**
   * Returns 3 for an unset codeAE. The static block reacts by storing 8, so later calls return 0.
   */
  public static int defaultForCodeAE() {
    return getCodeAE() == 0 ? 3 : 0;
  }

  public static void setSizesPoolAB(final int[] value) {
    sizesPoolAB = value;
  }

  public static int[] getSizesPoolAB() {
    return sizesPoolAB;
  }

  public static void setSizesPoolAC(final int[] value) {
    sizesPoolAC = value;
  }

  public static int[] getSizesPoolAC() {
    return sizesPoolAC;
  }

  /**
   * Stores the given int unchanged. Storing 0 makes defaultForCodeAC report 1 again.
   */
  public static void setCodeAC(final int n) {
    codeAC = n;
  }

  public static int getCodeAC() {
    return codeAC;
  }

  /**
   * Returns 1 while codeAC is 0. The static block sees the 1 and stores 89, so after load this
   * returns 0.
   */
  public static int defaultForCodeAC() {
    return getCodeAC() == 0 ? 1 : 0;
  }

  public static void setIconsPoolAD(final MicroservicesIcons[] value) {
    iconsPoolAD = value;
  }

  public static MicroservicesIcons[] getIconsPoolAD() {
    return iconsPoolAD;
  }

  public static void setNamesAB(final String[] value) {
    namesAB = value;
  }

  public static String[] getNamesAB() {
    return namesAB;
  }

  public static void setNamesAC(final String[] value) {
    namesAC = value;
  }

  public static String[] getNamesAC() {
    return namesAC;
  }

  public static void setLabelAE(final String value) {
    labelAE = value;
  }

  public static String getLabelAE() {
    return labelAE;
  }

  /**
   * Hands back the same exception object it receives, so the caller's throw rethrows it without
   * wrapping or changing it.
   */
  private static IllegalArgumentException rethrowUnchecked(IllegalArgumentException e) {
    return e;
  }

  /**
   * Holds the message-queue receiver gutter icon. Its static initializer runs on first access to
   * Gutter, separately from the outer class's block, and a failure while loading the SVG makes
   * that first access fail.
   */
  public static final class Gutter {
    @NotNull
    public static final Icon MessageQueueReceiver;
    /**
     * Starts null and is left null by the static initializer. Only setGutterIcons assigns it
     * afterwards.
     */
    private static String[] gutterIcons;

    public static void setGutterIcons(final String[] value) {
      gutterIcons = value;
    }

    public static String[] getGutterIcons() {
      return gutterIcons;
    }

    static {
      // The SVG is loaded eagerly when Gutter initializes. The integer key and the flag value 2 go
      // to IconManager as given, and a missing result throws instead of leaving the constant null.
      MessageQueueReceiver = load("icons/gutter/messageQueueReceiver.svg", 250071916, 2);
      // This explicitly stores null, so getGutterIcons returns null until a caller supplies an
      // array.
      setGutterIcons(null);
    }
  }

  /**
   *  Message queue icons.
   */
  public static final class MQ {
    /**
     * The four Icon constants are final and assigned exactly once, in the static block below. If
     * any load throws, MQ fails to initialize, and none of its icons become available.
     */
    @NotNull
    public static final Icon ActiveMQ;
    @NotNull
    public static final Icon AmazonSQS;
    @NotNull
    public static final Icon Kafka;
    @NotNull
    public static final Icon RabbitMQ;
    /**
     * Typed as an array of the outer class. It is null after initialization because the static
     * block stores null.
     */
    private static MicroservicesIcons[] mqIcons;

    public static void setMqIcons(final MicroservicesIcons[] value) {
      mqIcons = value;
    }

    public static MicroservicesIcons[] getMqIcons() {
      return mqIcons;
    }

    static {
      // The icons load in declaration order. ActiveMQ and RabbitMQ pass flag 0, while AmazonSQS
      // and Kafka pass flag 2, each with its own integer key.
      ActiveMQ = load("icons/mq/activeMQ.svg", -1379569698, 0);
      AmazonSQS = load("icons/mq/amazonSQS.svg", 1567025188, 2);
      Kafka = load("icons/mq/kafka.svg", -383176341, 2);
      RabbitMQ = load("icons/mq/rabbitMQ.svg", 704844665, 0);
      // Runs only after all four loads succeed, and leaves mqIcons null.
      setMqIcons(null);
    }
  }

  /**
   *  OpenAPI Specification (OAS) icons.
   */
  public static final class Oas {
    /**
     * Openapi is assigned once in Oas's static initializer and holds the result of
     * load, which never returns null.
     */
    @NotNull
    public static final Icon Openapi;
    /**
     * Unlike the gutter and MQ holders, this field is non-null after initialization: it points to
     * a three-element int array.
     */
    private static int[] oasSizes;

    public static void setOasSizes(final int[] value) {
      oasSizes = value;
    }

    public static int[] getOasSizes() {
      return oasSizes;
    }

    static {
      // Loaded with flag 2 on first access to Oas. An exception here prevents Oas from
      // initializing.
      Openapi = load("icons/oas/openapi.svg", -1007414354, 2);
      // Afterwards, getOasSizes returns this same three-element array, and writes through that
      // reference change the stored values.
      setOasSizes(new int[3]);
    }
  }
}
