/*
 * Builds the app's string-resource references once and keeps them as read-only properties of a
 * single object, so screens can share one reference per text instead of building their own. The
 * first block creates each entry from a numeric literal. The second block creates each entry from
 * its generated `R.string` name. A nested object holds three more entries and is initialised apart
 * from the rest. Every entry is a `val` created when its object is first used, so each access
 * returns the same instance for the life of the process. The `text` function is different: it
 * wraps an id chosen at run time in a new `TextResource` on every call.
 */
package app.resources

import androidx.annotation.StringRes
import resources.StringResource
import text.TextResource

/**
 * A Kotlin `object` is initialised on first access through JVM class initialisation, which the JVM
 * runs once and guards across threads. At that point every property initializer below runs in
 * source order, top to bottom. Touching any one entry, for example `ResourceRefs.back`, therefore
 * constructs all of the outer object's entries in one pass. After that, reads are plain field
 * loads.
 */
public object ResourceRefs {
  /**
   * Each name in this block is "resource" followed by the literal it wraps, so the name and the
   * argument must be changed together; the compiler does not check that they match. As long as
   * they do match, no literal can appear twice, because Kotlin rejects two properties with the
   * same name in one object. The literal must fit an `Int`, since `text` shows that
   * `StringResource` takes an `Int`. For example, 2131820582 is below 2147483647, the largest
   * `Int`.
   */
  public val resource2131820582: StringResource = StringResource(2131820582)

  /**
   * Declaration order does not follow numeric order. Here 2131820840 comes before 2131820839, and
   * 2131820834 comes later still. Order only decides the sequence in which the instances are built
   * during initialisation; it has no effect on which text a field refers to.
   */
  public val resource2131820840: StringResource = StringResource(2131820840)

  public val resource2131820839: StringResource = StringResource(2131820839)

  public val resource2131820834: StringResource = StringResource(2131820834)

  public val resource2131820833: StringResource = StringResource(2131820833)

  public val resource2131820844: StringResource = StringResource(2131820844)

  public val resource2131820843: StringResource = StringResource(2131820843)

  public val resource2131820845: StringResource = StringResource(2131820845)

  public val resource2131820837: StringResource = StringResource(2131820837)

  public val resource2131820842: StringResource = StringResource(2131820842)

  public val resource2131820838: StringResource = StringResource(2131820838)

  public val resource2131820846: StringResource = StringResource(2131820846)

  public val resource2131820836: StringResource = StringResource(2131820836)

  public val resource2131820835: StringResource = StringResource(2131820835)

  public val resource2131820925: StringResource = StringResource(2131820925)

  public val resource2131820896: StringResource = StringResource(2131820896)

  public val resource2131820911: StringResource = StringResource(2131820911)

  public val resource2131820910: StringResource = StringResource(2131820910)

  public val resource2131820933: StringResource = StringResource(2131820933)

  public val resource2131820939: StringResource = StringResource(2131820939)

  public val resource2131820927: StringResource = StringResource(2131820927)

  public val resource2131820898: StringResource = StringResource(2131820898)

  public val resource2131820915: StringResource = StringResource(2131820915)

  public val resource2131820900: StringResource = StringResource(2131820900)

  public val resource2131820902: StringResource = StringResource(2131820902)

  public val resource2131820903: StringResource = StringResource(2131820903)

  public val resource2131820901: StringResource = StringResource(2131820901)

  public val resource2131820909: StringResource = StringResource(2131820909)

  public val resource2131820936: StringResource = StringResource(2131820936)

  public val resource2131820931: StringResource = StringResource(2131820931)

  public val resource2131820897: StringResource = StringResource(2131820897)

  public val resource2131820916: StringResource = StringResource(2131820916)

  public val resource2131820904: StringResource = StringResource(2131820904)

  public val resource2131820906: StringResource = StringResource(2131820906)

  public val resource2131820907: StringResource = StringResource(2131820907)

  public val resource2131820905: StringResource = StringResource(2131820905)

  public val resource2131820908: StringResource = StringResource(2131820908)

  public val resource2131820937: StringResource = StringResource(2131820937)

  public val resource2131820932: StringResource = StringResource(2131820932)

  public val resource2131820919: StringResource = StringResource(2131820919)

  public val resource2131820889: StringResource = StringResource(2131820889)

  public val resource2131820890: StringResource = StringResource(2131820890)

  public val resource2131820924: StringResource = StringResource(2131820924)

  public val resource2131820923: StringResource = StringResource(2131820923)

  public val resource2131820929: StringResource = StringResource(2131820929)

  public val resource2131820928: StringResource = StringResource(2131820928)

  public val resource2131820920: StringResource = StringResource(2131820920)

  public val resource2131820891: StringResource = StringResource(2131820891)

  public val resource2131820935: StringResource = StringResource(2131820935)

  public val resource2131820899: StringResource = StringResource(2131820899)

  public val resource2131820921: StringResource = StringResource(2131820921)

  public val resource2131820926: StringResource = StringResource(2131820926)

  public val resource2131820918: StringResource = StringResource(2131820918)

  public val resource2131820895: StringResource = StringResource(2131820895)

  public val resource2131820917: StringResource = StringResource(2131820917)

  public val resource2131821034: StringResource = StringResource(2131821034)

  public val resource2131821033: StringResource = StringResource(2131821033)

  public val resource2131820887: StringResource = StringResource(2131820887)

  public val resource2131820886: StringResource = StringResource(2131820886)

  public val resource2131820885: StringResource = StringResource(2131820885)

  public val resource2131821099: StringResource = StringResource(2131821099)

  public val resource2131821101: StringResource = StringResource(2131821101)

  public val resource2131821102: StringResource = StringResource(2131821102)

  public val resource2131821103: StringResource = StringResource(2131821103)

  public val resource2131821100: StringResource = StringResource(2131821100)

  public val resource2131820757: StringResource = StringResource(2131820757)

  public val resource2131820736: StringResource = StringResource(2131820736)

  public val resource2131820732: StringResource = StringResource(2131820732)

  public val resource2131820741: StringResource = StringResource(2131820741)

  public val resource2131820748: StringResource = StringResource(2131820748)

  public val resource2131820738: StringResource = StringResource(2131820738)

  public val resource2131820755: StringResource = StringResource(2131820755)

  public val resource2131820754: StringResource = StringResource(2131820754)

  public val resource2131820737: StringResource = StringResource(2131820737)

  public val resource2131820735: StringResource = StringResource(2131820735)

  public val resource2131820733: StringResource = StringResource(2131820733)

  public val resource2131820734: StringResource = StringResource(2131820734)

  public val resource2131820740: StringResource = StringResource(2131820740)

  public val resource2131820749: StringResource = StringResource(2131820749)

  public val resource2131820750: StringResource = StringResource(2131820750)

  public val resource2131820753: StringResource = StringResource(2131820753)

  public val resource2131820730: StringResource = StringResource(2131820730)

  public val resource2131820756: StringResource = StringResource(2131820756)

  public val resource2131820742: StringResource = StringResource(2131820742)

  public val resource2131820752: StringResource = StringResource(2131820752)

  public val resource2131820747: StringResource = StringResource(2131820747)

  public val resource2131820746: StringResource = StringResource(2131820746)

  public val resource2131820745: StringResource = StringResource(2131820745)

  public val resource2131820743: StringResource = StringResource(2131820743)

  public val resource2131820744: StringResource = StringResource(2131820744)

  public val resource2131821133: StringResource = StringResource(2131821133)

  public val resource2131821131: StringResource = StringResource(2131821131)

  public val resource2131821130: StringResource = StringResource(2131821130)

  public val resource2131821134: StringResource = StringResource(2131821134)

  public val resource2131821132: StringResource = StringResource(2131821132)

  public val resource2131821416: StringResource = StringResource(2131821416)

  public val resource2131821415: StringResource = StringResource(2131821415)

  public val resource2131821282: StringResource = StringResource(2131821282)

  public val resource2131821312: StringResource = StringResource(2131821312)

  public val resource2131821311: StringResource = StringResource(2131821311)

  public val resource2131821283: StringResource = StringResource(2131821283)

  public val resource2131821313: StringResource = StringResource(2131821313)

  public val resource2131820698: StringResource = StringResource(2131820698)

  public val resource2131821280: StringResource = StringResource(2131821280)

  public val resource2131820697: StringResource = StringResource(2131820697)

  public val resource2131820719: StringResource = StringResource(2131820719)

  public val resource2131820729: StringResource = StringResource(2131820729)

  public val resource2131820696: StringResource = StringResource(2131820696)

  public val resource2131820726: StringResource = StringResource(2131820726)

  public val resource2131820725: StringResource = StringResource(2131820725)

  public val resource2131820724: StringResource = StringResource(2131820724)

  public val resource2131820723: StringResource = StringResource(2131820723)

  public val resource2131820728: StringResource = StringResource(2131820728)

  public val resource2131820718: StringResource = StringResource(2131820718)

  public val resource2131820707: StringResource = StringResource(2131820707)

  public val resource2131820716: StringResource = StringResource(2131820716)

  public val resource2131820708: StringResource = StringResource(2131820708)

  public val resource2131820700: StringResource = StringResource(2131820700)

  public val resource2131820699: StringResource = StringResource(2131820699)

  public val resource2131820709: StringResource = StringResource(2131820709)

  public val resource2131820720: StringResource = StringResource(2131820720)

  public val resource2131820721: StringResource = StringResource(2131820721)

  public val resource2131820722: StringResource = StringResource(2131820722)

  public val resource2131820713: StringResource = StringResource(2131820713)

  public val resource2131820712: StringResource = StringResource(2131820712)

  public val resource2131820710: StringResource = StringResource(2131820710)

  public val resource2131820714: StringResource = StringResource(2131820714)

  public val resource2131820717: StringResource = StringResource(2131820717)

  public val resource2131820705: StringResource = StringResource(2131820705)

  public val resource2131820704: StringResource = StringResource(2131820704)

  public val resource2131820715: StringResource = StringResource(2131820715)

  public val resource2131820701: StringResource = StringResource(2131820701)

  public val resource2131820702: StringResource = StringResource(2131820702)

  public val resource2131820711: StringResource = StringResource(2131820711)

  public val resource2131821393: StringResource = StringResource(2131821393)

  public val resource2131821389: StringResource = StringResource(2131821389)

  public val resource2131820592: StringResource = StringResource(2131820592)

  public val resource2131820601: StringResource = StringResource(2131820601)

  public val resource2131820602: StringResource = StringResource(2131820602)

  public val resource2131820607: StringResource = StringResource(2131820607)

  public val resource2131820606: StringResource = StringResource(2131820606)

  public val resource2131820600: StringResource = StringResource(2131820600)

  public val resource2131820599: StringResource = StringResource(2131820599)

  public val resource2131820609: StringResource = StringResource(2131820609)

  public val resource2131820608: StringResource = StringResource(2131820608)

  public val resource2131820604: StringResource = StringResource(2131820604)

  public val resource2131820605: StringResource = StringResource(2131820605)

  public val resource2131820597: StringResource = StringResource(2131820597)

  public val resource2131820598: StringResource = StringResource(2131820598)

  public val resource2131821234: StringResource = StringResource(2131821234)

  public val resource2131821233: StringResource = StringResource(2131821233)

  public val resource2131821232: StringResource = StringResource(2131821232)

  public val resource2131821231: StringResource = StringResource(2131821231)

  public val resource2131821325: StringResource = StringResource(2131821325)

  public val resource2131821316: StringResource = StringResource(2131821316)

  public val resource2131821324: StringResource = StringResource(2131821324)

  public val resource2131821317: StringResource = StringResource(2131821317)

  public val resource2131821323: StringResource = StringResource(2131821323)

  public val resource2131821322: StringResource = StringResource(2131821322)

  public val resource2131821318: StringResource = StringResource(2131821318)

  public val resource2131821321: StringResource = StringResource(2131821321)

  public val resource2131821320: StringResource = StringResource(2131821320)

  public val resource2131821315: StringResource = StringResource(2131821315)

  public val resource2131820689: StringResource = StringResource(2131820689)

  public val resource2131820691: StringResource = StringResource(2131820691)

  public val resource2131820692: StringResource = StringResource(2131820692)

  public val resource2131820690: StringResource = StringResource(2131820690)

  public val resource2131820686: StringResource = StringResource(2131820686)

  public val resource2131820685: StringResource = StringResource(2131820685)

  public val resource2131820682: StringResource = StringResource(2131820682)

  public val resource2131820681: StringResource = StringResource(2131820681)

  public val resource2131820684: StringResource = StringResource(2131820684)

  public val resource2131820683: StringResource = StringResource(2131820683)

  public val resource2131820676: StringResource = StringResource(2131820676)

  public val resource2131820675: StringResource = StringResource(2131820675)

  public val resource2131820678: StringResource = StringResource(2131820678)

  public val resource2131820677: StringResource = StringResource(2131820677)

  public val resource2131820680: StringResource = StringResource(2131820680)

  public val resource2131820679: StringResource = StringResource(2131820679)

  public val resource2131820674: StringResource = StringResource(2131820674)

  public val resource2131820673: StringResource = StringResource(2131820673)

  public val resource2131820688: StringResource = StringResource(2131820688)

  public val resource2131820687: StringResource = StringResource(2131820687)

  public val resource2131820966: StringResource = StringResource(2131820966)

  public val resource2131820965: StringResource = StringResource(2131820965)

  public val resource2131820967: StringResource = StringResource(2131820967)

  public val resource2131820968: StringResource = StringResource(2131820968)

  public val resource2131821156: StringResource = StringResource(2131821156)

  public val resource2131821154: StringResource = StringResource(2131821154)

  public val resource2131821168: StringResource = StringResource(2131821168)

  public val resource2131821159: StringResource = StringResource(2131821159)

  public val resource2131821166: StringResource = StringResource(2131821166)

  public val resource2131821164: StringResource = StringResource(2131821164)

  public val resource2131821165: StringResource = StringResource(2131821165)

  public val resource2131821157: StringResource = StringResource(2131821157)

  public val resource2131821158: StringResource = StringResource(2131821158)

  public val resource2131821160: StringResource = StringResource(2131821160)

  public val resource2131821155: StringResource = StringResource(2131821155)

  public val resource2131821162: StringResource = StringResource(2131821162)

  public val resource2131821163: StringResource = StringResource(2131821163)

  public val resource2131821161: StringResource = StringResource(2131821161)

  public val resource2131821167: StringResource = StringResource(2131821167)

  public val resource2131821187: StringResource = StringResource(2131821187)

  public val resource2131821179: StringResource = StringResource(2131821179)

  public val resource2131821184: StringResource = StringResource(2131821184)

  public val resource2131821182: StringResource = StringResource(2131821182)

  public val resource2131821181: StringResource = StringResource(2131821181)

  public val resource2131821180: StringResource = StringResource(2131821180)

  public val resource2131821183: StringResource = StringResource(2131821183)

  public val resource2131821172: StringResource = StringResource(2131821172)

  public val resource2131821174: StringResource = StringResource(2131821174)

  public val resource2131821173: StringResource = StringResource(2131821173)

  public val resource2131821175: StringResource = StringResource(2131821175)

  public val resource2131821176: StringResource = StringResource(2131821176)

  public val resource2131821169: StringResource = StringResource(2131821169)

  public val resource2131821170: StringResource = StringResource(2131821170)

  public val resource2131821171: StringResource = StringResource(2131821171)

  public val resource2131821185: StringResource = StringResource(2131821185)

  public val resource2131821186: StringResource = StringResource(2131821186)

  public val resource2131821178: StringResource = StringResource(2131821178)

  public val resource2131821177: StringResource = StringResource(2131821177)

  public val resource2131820975: StringResource = StringResource(2131820975)

  public val resource2131820974: StringResource = StringResource(2131820974)

  public val resource2131820971: StringResource = StringResource(2131820971)

  public val resource2131820973: StringResource = StringResource(2131820973)

  public val resource2131820972: StringResource = StringResource(2131820972)

  public val resource2131820970: StringResource = StringResource(2131820970)

  /**
   * Each field in this block is an independent instance. Reordering, adding or removing a line
   * changes only the construction sequence and the set of names callers can reach.
   */
  public val resource2131820767: StringResource = StringResource(2131820767)

  public val resource2131820784: StringResource = StringResource(2131820784)

  public val resource2131820758: StringResource = StringResource(2131820758)

  public val resource2131820776: StringResource = StringResource(2131820776)

  public val resource2131820759: StringResource = StringResource(2131820759)

  public val resource2131820761: StringResource = StringResource(2131820761)

  public val resource2131820780: StringResource = StringResource(2131820780)

  public val resource2131820778: StringResource = StringResource(2131820778)

  public val resource2131820766: StringResource = StringResource(2131820766)

  public val resource2131820764: StringResource = StringResource(2131820764)

  public val resource2131820763: StringResource = StringResource(2131820763)

  public val resource2131820769: StringResource = StringResource(2131820769)

  public val resource2131820771: StringResource = StringResource(2131820771)

  public val resource2131820772: StringResource = StringResource(2131820772)

  public val resource2131820760: StringResource = StringResource(2131820760)

  public val resource2131820785: StringResource = StringResource(2131820785)

  public val resource2131820786: StringResource = StringResource(2131820786)

  public val resource2131820774: StringResource = StringResource(2131820774)

  public val resource2131820781: StringResource = StringResource(2131820781)

  public val resource2131820783: StringResource = StringResource(2131820783)

  public val resource2131820782: StringResource = StringResource(2131820782)

  public val resource2131820779: StringResource = StringResource(2131820779)

  public val resource2131821417: StringResource = StringResource(2131821417)

  public val resource2131821193: StringResource = StringResource(2131821193)

  public val resource2131821192: StringResource = StringResource(2131821192)

  public val resource2131821194: StringResource = StringResource(2131821194)

  public val resource2131821200: StringResource = StringResource(2131821200)

  public val resource2131821203: StringResource = StringResource(2131821203)

  public val resource2131821191: StringResource = StringResource(2131821191)

  public val resource2131821201: StringResource = StringResource(2131821201)

  public val resource2131821202: StringResource = StringResource(2131821202)

  public val resource2131821189: StringResource = StringResource(2131821189)

  public val resource2131821190: StringResource = StringResource(2131821190)

  public val resource2131821208: StringResource = StringResource(2131821208)

  public val resource2131821209: StringResource = StringResource(2131821209)

  public val resource2131821207: StringResource = StringResource(2131821207)

  public val resource2131821206: StringResource = StringResource(2131821206)

  public val resource2131821197: StringResource = StringResource(2131821197)

  public val resource2131821196: StringResource = StringResource(2131821196)

  public val resource2131821199: StringResource = StringResource(2131821199)

  public val resource2131821198: StringResource = StringResource(2131821198)

  public val resource2131821204: StringResource = StringResource(2131821204)

  public val resource2131821205: StringResource = StringResource(2131821205)

  public val resource2131821326: StringResource = StringResource(2131821326)

  public val resource2131821188: StringResource = StringResource(2131821188)

  public val resource2131821039: StringResource = StringResource(2131821039)

  public val resource2131821040: StringResource = StringResource(2131821040)

  public val resource2131821048: StringResource = StringResource(2131821048)

  public val resource2131821038: StringResource = StringResource(2131821038)

  public val resource2131821042: StringResource = StringResource(2131821042)

  public val resource2131821043: StringResource = StringResource(2131821043)

  public val resource2131821046: StringResource = StringResource(2131821046)

  public val resource2131821044: StringResource = StringResource(2131821044)

  public val resource2131821045: StringResource = StringResource(2131821045)

  public val resource2131821150: StringResource = StringResource(2131821150)

  public val resource2131821148: StringResource = StringResource(2131821148)

  public val resource2131821149: StringResource = StringResource(2131821149)

  public val resource2131821153: StringResource = StringResource(2131821153)

  public val resource2131821152: StringResource = StringResource(2131821152)

  public val resource2131821151: StringResource = StringResource(2131821151)

  public val resource2131821147: StringResource = StringResource(2131821147)

  public val resource2131821136: StringResource = StringResource(2131821136)

  public val resource2131821139: StringResource = StringResource(2131821139)

  public val resource2131821144: StringResource = StringResource(2131821144)

  public val resource2131821142: StringResource = StringResource(2131821142)

  public val resource2131821143: StringResource = StringResource(2131821143)

  public val resource2131821145: StringResource = StringResource(2131821145)

  public val resource2131821146: StringResource = StringResource(2131821146)

  public val resource2131821140: StringResource = StringResource(2131821140)

  public val resource2131821137: StringResource = StringResource(2131821137)

  public val resource2131820640: StringResource = StringResource(2131820640)

  public val resource2131820633: StringResource = StringResource(2131820633)

  public val resource2131820642: StringResource = StringResource(2131820642)

  public val resource2131820643: StringResource = StringResource(2131820643)

  public val resource2131820638: StringResource = StringResource(2131820638)

  public val resource2131820639: StringResource = StringResource(2131820639)

  public val resource2131820631: StringResource = StringResource(2131820631)

  public val resource2131820632: StringResource = StringResource(2131820632)

  public val resource2131820809: StringResource = StringResource(2131820809)

  public val resource2131820795: StringResource = StringResource(2131820795)

  public val resource2131820814: StringResource = StringResource(2131820814)

  public val resource2131820799: StringResource = StringResource(2131820799)

  public val resource2131820812: StringResource = StringResource(2131820812)

  public val resource2131820800: StringResource = StringResource(2131820800)

  public val resource2131820803: StringResource = StringResource(2131820803)

  public val resource2131820802: StringResource = StringResource(2131820802)

  public val resource2131820801: StringResource = StringResource(2131820801)

  public val resource2131820805: StringResource = StringResource(2131820805)

  public val resource2131820808: StringResource = StringResource(2131820808)

  public val resource2131820807: StringResource = StringResource(2131820807)

  public val resource2131820806: StringResource = StringResource(2131820806)

  public val resource2131820793: StringResource = StringResource(2131820793)

  public val resource2131820813: StringResource = StringResource(2131820813)

  public val resource2131820791: StringResource = StringResource(2131820791)

  public val resource2131820811: StringResource = StringResource(2131820811)

  public val resource2131820797: StringResource = StringResource(2131820797)

  public val resource2131820810: StringResource = StringResource(2131820810)

  public val resource2131820796: StringResource = StringResource(2131820796)

  public val resource2131820804: StringResource = StringResource(2131820804)

  public val resource2131820794: StringResource = StringResource(2131820794)

  public val resource2131820798: StringResource = StringResource(2131820798)

  public val resource2131820788: StringResource = StringResource(2131820788)

  public val resource2131820790: StringResource = StringResource(2131820790)

  public val resource2131820789: StringResource = StringResource(2131820789)

  public val resource2131820815: StringResource = StringResource(2131820815)

  public val resource2131821381: StringResource = StringResource(2131821381)

  public val resource2131821378: StringResource = StringResource(2131821378)

  public val resource2131821377: StringResource = StringResource(2131821377)

  public val resource2131821373: StringResource = StringResource(2131821373)

  public val resource2131821370: StringResource = StringResource(2131821370)

  public val resource2131821376: StringResource = StringResource(2131821376)

  public val resource2131821380: StringResource = StringResource(2131821380)

  public val resource2131821379: StringResource = StringResource(2131821379)

  public val resource2131821374: StringResource = StringResource(2131821374)

  public val resource2131821375: StringResource = StringResource(2131821375)

  public val resource2131821371: StringResource = StringResource(2131821371)

  public val resource2131821383: StringResource = StringResource(2131821383)

  public val resource2131821372: StringResource = StringResource(2131821372)

  public val resource2131821382: StringResource = StringResource(2131821382)

  public val resource2131821336: StringResource = StringResource(2131821336)

  public val resource2131821368: StringResource = StringResource(2131821368)

  public val resource2131821385: StringResource = StringResource(2131821385)

  public val resource2131821384: StringResource = StringResource(2131821384)

  public val resource2131821361: StringResource = StringResource(2131821361)

  public val resource2131821360: StringResource = StringResource(2131821360)

  public val resource2131821358: StringResource = StringResource(2131821358)

  public val resource2131821356: StringResource = StringResource(2131821356)

  public val resource2131821359: StringResource = StringResource(2131821359)

  public val resource2131821366: StringResource = StringResource(2131821366)

  public val resource2131821367: StringResource = StringResource(2131821367)

  public val resource2131821362: StringResource = StringResource(2131821362)

  // Constructed but not kept.
  init {
    StringResource(2131821341)
    StringResource(2131821338)
  }

  public val resource2131821347: StringResource = StringResource(2131821347)

  public val resource2131821344: StringResource = StringResource(2131821344)

  public val resource2131821345: StringResource = StringResource(2131821345)

  public val resource2131821355: StringResource = StringResource(2131821355)

  public val resource2131821342: StringResource = StringResource(2131821342)

  public val resource2131821343: StringResource = StringResource(2131821343)

  public val resource2131821354: StringResource = StringResource(2131821354)

  public val resource2131821349: StringResource = StringResource(2131821349)

  public val resource2131821346: StringResource = StringResource(2131821346)

  public val resource2131821340: StringResource = StringResource(2131821340)

  public val resource2131821337: StringResource = StringResource(2131821337)

  // Constructed but not kept.
  init {
    StringResource(2131821339)
  }

  public val resource2131821352: StringResource = StringResource(2131821352)

  public val resource2131821350: StringResource = StringResource(2131821350)

  public val resource2131821253: StringResource = StringResource(2131821253)

  public val resource2131821251: StringResource = StringResource(2131821251)

  public val resource2131821244: StringResource = StringResource(2131821244)

  public val resource2131821246: StringResource = StringResource(2131821246)

  public val resource2131821245: StringResource = StringResource(2131821245)

  public val resource2131821241: StringResource = StringResource(2131821241)

  public val resource2131821242: StringResource = StringResource(2131821242)

  public val resource2131821250: StringResource = StringResource(2131821250)

  public val resource2131821249: StringResource = StringResource(2131821249)

  public val resource2131821247: StringResource = StringResource(2131821247)

  public val resource2131821248: StringResource = StringResource(2131821248)

  public val resource2131820873: StringResource = StringResource(2131820873)

  public val resource2131820869: StringResource = StringResource(2131820869)

  public val resource2131820865: StringResource = StringResource(2131820865)

  public val resource2131820866: StringResource = StringResource(2131820866)

  public val resource2131820872: StringResource = StringResource(2131820872)

  public val resource2131820871: StringResource = StringResource(2131820871)

  public val resource2131820868: StringResource = StringResource(2131820868)

  public val resource2131820867: StringResource = StringResource(2131820867)

  public val resource2131820864: StringResource = StringResource(2131820864)

  public val resource2131820870: StringResource = StringResource(2131820870)

  public val resource2131821296: StringResource = StringResource(2131821296)

  public val resource2131821297: StringResource = StringResource(2131821297)

  public val resource2131821308: StringResource = StringResource(2131821308)

  public val resource2131821302: StringResource = StringResource(2131821302)

  public val resource2131821306: StringResource = StringResource(2131821306)

  public val resource2131821294: StringResource = StringResource(2131821294)

  public val resource2131821310: StringResource = StringResource(2131821310)

  public val resource2131821304: StringResource = StringResource(2131821304)

  public val resource2131821285: StringResource = StringResource(2131821285)

  public val resource2131821286: StringResource = StringResource(2131821286)

  public val resource2131821290: StringResource = StringResource(2131821290)

  public val resource2131821287: StringResource = StringResource(2131821287)

  public val resource2131821289: StringResource = StringResource(2131821289)

  public val resource2131821284: StringResource = StringResource(2131821284)

  public val resource2131821291: StringResource = StringResource(2131821291)

  public val resource2131821288: StringResource = StringResource(2131821288)

  public val resource2131821293: StringResource = StringResource(2131821293)

  public val resource2131821307: StringResource = StringResource(2131821307)

  public val resource2131821292: StringResource = StringResource(2131821292)

  public val resource2131821298: StringResource = StringResource(2131821298)

  public val resource2131821301: StringResource = StringResource(2131821301)

  public val resource2131821309: StringResource = StringResource(2131821309)

  public val resource2131821299: StringResource = StringResource(2131821299)

  public val resource2131821300: StringResource = StringResource(2131821300)

  public val resource2131821305: StringResource = StringResource(2131821305)

  public val resource2131821303: StringResource = StringResource(2131821303)

  public val resource2131821295: StringResource = StringResource(2131821295)

  public val resource2131821217: StringResource = StringResource(2131821217)

  public val resource2131821219: StringResource = StringResource(2131821219)

  public val resource2131821218: StringResource = StringResource(2131821218)

  public val resource2131821220: StringResource = StringResource(2131821220)

  public val resource2131821213: StringResource = StringResource(2131821213)

  public val resource2131821214: StringResource = StringResource(2131821214)

  public val resource2131821222: StringResource = StringResource(2131821222)

  public val resource2131821223: StringResource = StringResource(2131821223)

  public val resource2131821224: StringResource = StringResource(2131821224)

  public val resource2131821212: StringResource = StringResource(2131821212)

  public val resource2131821216: StringResource = StringResource(2131821216)

  public val resource2131821221: StringResource = StringResource(2131821221)

  public val resource2131821211: StringResource = StringResource(2131821211)

  public val resource2131821215: StringResource = StringResource(2131821215)

  public val resource2131821277: StringResource = StringResource(2131821277)

  public val resource2131821276: StringResource = StringResource(2131821276)

  public val resource2131821273: StringResource = StringResource(2131821273)

  public val resource2131821278: StringResource = StringResource(2131821278)

  public val resource2131821275: StringResource = StringResource(2131821275)

  public val resource2131821271: StringResource = StringResource(2131821271)

  public val resource2131821274: StringResource = StringResource(2131821274)

  public val resource2131821272: StringResource = StringResource(2131821272)

  public val resource2131821267: StringResource = StringResource(2131821267)

  public val resource2131821265: StringResource = StringResource(2131821265)

  public val resource2131821266: StringResource = StringResource(2131821266)

  public val resource2131821264: StringResource = StringResource(2131821264)

  public val resource2131821257: StringResource = StringResource(2131821257)

  public val resource2131821262: StringResource = StringResource(2131821262)

  public val resource2131821258: StringResource = StringResource(2131821258)

  public val resource2131821254: StringResource = StringResource(2131821254)

  public val resource2131821268: StringResource = StringResource(2131821268)

  public val resource2131821261: StringResource = StringResource(2131821261)

  public val resource2131821259: StringResource = StringResource(2131821259)

  public val resource2131821260: StringResource = StringResource(2131821260)

  public val resource2131821256: StringResource = StringResource(2131821256)

  public val resource2131821255: StringResource = StringResource(2131821255)

  public val resource2131821414: StringResource = StringResource(2131821414)

  public val resource2131821402: StringResource = StringResource(2131821402)

  public val resource2131821410: StringResource = StringResource(2131821410)

  public val resource2131821405: StringResource = StringResource(2131821405)

  public val resource2131821413: StringResource = StringResource(2131821413)

  public val resource2131821408: StringResource = StringResource(2131821408)

  public val resource2131821409: StringResource = StringResource(2131821409)

  public val resource2131821404: StringResource = StringResource(2131821404)

  public val resource2131821412: StringResource = StringResource(2131821412)

  public val resource2131821411: StringResource = StringResource(2131821411)

  public val resource2131821407: StringResource = StringResource(2131821407)

  public val resource2131821406: StringResource = StringResource(2131821406)

  public val resource2131821403: StringResource = StringResource(2131821403)

  public val resource2131820828: StringResource = StringResource(2131820828)

  public val resource2131820829: StringResource = StringResource(2131820829)

  public val resource2131820821: StringResource = StringResource(2131820821)

  public val resource2131820827: StringResource = StringResource(2131820827)

  public val resource2131820826: StringResource = StringResource(2131820826)

  public val resource2131820830: StringResource = StringResource(2131820830)

  public val resource2131820832: StringResource = StringResource(2131820832)

  public val resource2131820831: StringResource = StringResource(2131820831)

  public val resource2131820823: StringResource = StringResource(2131820823)

  public val resource2131820825: StringResource = StringResource(2131820825)

  public val resource2131820822: StringResource = StringResource(2131820822)

  public val resource2131820820: StringResource = StringResource(2131820820)

  public val resource2131821097: StringResource = StringResource(2131821097)

  public val resource2131821092: StringResource = StringResource(2131821092)

  public val resource2131821093: StringResource = StringResource(2131821093)

  public val resource2131821095: StringResource = StringResource(2131821095)

  public val resource2131821098: StringResource = StringResource(2131821098)

  public val resource2131821096: StringResource = StringResource(2131821096)

  public val resource2131821094: StringResource = StringResource(2131821094)

  public val resource2131821118: StringResource = StringResource(2131821118)

  public val resource2131821113: StringResource = StringResource(2131821113)

  public val resource2131821114: StringResource = StringResource(2131821114)

  public val resource2131821115: StringResource = StringResource(2131821115)

  public val resource2131821105: StringResource = StringResource(2131821105)

  public val resource2131821127: StringResource = StringResource(2131821127)

  public val resource2131821128: StringResource = StringResource(2131821128)

  public val resource2131821126: StringResource = StringResource(2131821126)

  public val resource2131821107: StringResource = StringResource(2131821107)

  public val resource2131821119: StringResource = StringResource(2131821119)

  public val resource2131821110: StringResource = StringResource(2131821110)

  public val resource2131821108: StringResource = StringResource(2131821108)

  public val resource2131821106: StringResource = StringResource(2131821106)

  public val resource2131821112: StringResource = StringResource(2131821112)

  public val resource2131821117: StringResource = StringResource(2131821117)

  public val resource2131821116: StringResource = StringResource(2131821116)

  public val resource2131821125: StringResource = StringResource(2131821125)

  public val resource2131821124: StringResource = StringResource(2131821124)

  public val resource2131821121: StringResource = StringResource(2131821121)

  public val resource2131821123: StringResource = StringResource(2131821123)

  public val resource2131821120: StringResource = StringResource(2131821120)

  public val resource2131821122: StringResource = StringResource(2131821122)

  public val resource2131820577: StringResource = StringResource(2131820577)

  public val resource2131820576: StringResource = StringResource(2131820576)

  public val resource2131820573: StringResource = StringResource(2131820573)

  public val resource2131820579: StringResource = StringResource(2131820579)

  public val resource2131820580: StringResource = StringResource(2131820580)

  public val resource2131820581: StringResource = StringResource(2131820581)

  public val resource2131820578: StringResource = StringResource(2131820578)

  public val resource2131820574: StringResource = StringResource(2131820574)

  public val resource2131820575: StringResource = StringResource(2131820575)

  public val resource2131821430: StringResource = StringResource(2131821430)

  public val resource2131821431: StringResource = StringResource(2131821431)

  public val resource2131821423: StringResource = StringResource(2131821423)

  public val resource2131821422: StringResource = StringResource(2131821422)

  public val resource2131821427: StringResource = StringResource(2131821427)

  public val resource2131821438: StringResource = StringResource(2131821438)

  public val resource2131821426: StringResource = StringResource(2131821426)

  public val resource2131821424: StringResource = StringResource(2131821424)

  public val resource2131821419: StringResource = StringResource(2131821419)

  public val resource2131821421: StringResource = StringResource(2131821421)

  public val resource2131820694: StringResource = StringResource(2131820694)

  public val resource2131820693: StringResource = StringResource(2131820693)

  public val resource2131820959: StringResource = StringResource(2131820959)

  public val resource2131820958: StringResource = StringResource(2131820958)

  public val resource2131820957: StringResource = StringResource(2131820957)

  public val resource2131820956: StringResource = StringResource(2131820956)

  public val resource2131820962: StringResource = StringResource(2131820962)

  public val resource2131820961: StringResource = StringResource(2131820961)

  public val resource2131820963: StringResource = StringResource(2131820963)

  public val resource2131820960: StringResource = StringResource(2131820960)

  public val resource2131821056: StringResource = StringResource(2131821056)

  public val resource2131821054: StringResource = StringResource(2131821054)

  public val resource2131821051: StringResource = StringResource(2131821051)

  public val resource2131821052: StringResource = StringResource(2131821052)

  /**
   * This is the last field built from a numeric literal before the named block. Past this point,
   * each field takes its id from a generated `R.string` constant instead of a literal.
   */
  public val resource2131821053: StringResource = StringResource(2131821053)

  /**
   * Named texts, each backed by the string resource of the same name (R here is the app's R,
   * generated into this package as well).
   */
  public val action_check_row_noselection: StringResource = StringResource(R.string.action_check_row_noselection)

  /**
   * Each field here has exactly the same spelling and casing as its `R.string` constant. The
   * compiler resolves that constant, so a name with no matching string entry stops the build.
   * Renaming the string entry requires renaming the field, or changing its argument, as well.
   */
  public val activateTariff: StringResource = StringResource(R.string.activateTariff)

  public val alternatePlaceholder: StringResource = StringResource(R.string.alternatePlaceholder)

  public val amountAboveMaximumError: StringResource = StringResource(R.string.amountAboveMaximumError)

  public val amountBelowMinimumError: StringResource = StringResource(R.string.amountBelowMinimumError)

  public val amountFormat: StringResource = StringResource(R.string.amountFormat)

  public val amountLabel: StringResource = StringResource(R.string.amountLabel)

  public val back: StringResource = StringResource(R.string.back)

  /**
   * Mixed casing such as `BASE_calendarText`, or all capitals such as `DIALOG_CANCEL`, follows the
   * resource names exactly. Field names are not normalised, so callers must use the same spelling.
   */
  public val BASE_calendarText: StringResource = StringResource(R.string.BASE_calendarText)

  public val BASE_reloadText: StringResource = StringResource(R.string.BASE_reloadText)

  public val bellaNoFooter: StringResource = StringResource(R.string.bellaNoFooter)

  public val bellaNoHeader: StringResource = StringResource(R.string.bellaNoHeader)

  public val biometricLockDescription: StringResource = StringResource(R.string.biometricLockDescription)

  public val biometricLockOutlinedAction: StringResource = StringResource(R.string.biometricLockOutlinedAction)

  public val biometricLockSecondaryAction: StringResource = StringResource(R.string.biometricLockSecondaryAction)

  public val biometricLockTitle: StringResource = StringResource(R.string.biometricLockTitle)

  public val biometricLockUnlockBiometric: StringResource = StringResource(R.string.biometricLockUnlockBiometric)

  public val biometricLockUnlockSystem: StringResource = StringResource(R.string.biometricLockUnlockSystem)

  public val bottom_sheet_payment_details_learn_more_link: StringResource = StringResource(R.string.bottom_sheet_payment_details_learn_more_link)

  public val bottomSheetUserPickerTitle: StringResource = StringResource(R.string.bottomSheetUserPickerTitle)

  public val bundlePlaceholderFormat: StringResource = StringResource(R.string.bundlePlaceholderFormat)

  public val bundlePlaceholderHighlight: StringResource = StringResource(R.string.bundlePlaceholderHighlight)

  public val bundleTitle: StringResource = StringResource(R.string.bundleTitle)

  public val bytesFormat: StringResource = StringResource(R.string.bytesFormat)

  public val bytesUnit: StringResource = StringResource(R.string.bytesUnit)

  public val calromex_accept: StringResource = StringResource(R.string.calromex_accept)

  public val calromex_analytics_section_description_text: StringResource = StringResource(R.string.calromex_analytics_section_description_text)

  public val calromex_analytics_section_description_value: StringResource = StringResource(R.string.calromex_analytics_section_description_value)

  public val calromex_analytics_section_title: StringResource = StringResource(R.string.calromex_analytics_section_title)

  public val calromex_consent_section_description_text: StringResource = StringResource(R.string.calromex_consent_section_description_text)

  public val calromex_consent_section_description_value: StringResource = StringResource(R.string.calromex_consent_section_description_value)

  public val calromex_consent_section_title: StringResource = StringResource(R.string.calromex_consent_section_title)

  public val calromex_error_missing_consents: StringResource = StringResource(R.string.calromex_error_missing_consents)

  public val cancelButton: StringResource = StringResource(R.string.cancelButton)

  public val card_type_external: StringResource = StringResource(R.string.card_type_external)

  public val cardNotSavedError: StringResource = StringResource(R.string.cardNotSavedError)

  public val changePaymentMethod: StringResource = StringResource(R.string.changePaymentMethod)

  public val clearRemovedPackagesActionLabel: StringResource = StringResource(R.string.clearRemovedPackagesActionLabel)

  public val confirmButton: StringResource = StringResource(R.string.confirmButton)

  public val conflictCheckErrorMessage: StringResource = StringResource(R.string.conflictCheckErrorMessage)

  public val conflictCheckErrorTitle: StringResource = StringResource(R.string.conflictCheckErrorTitle)

  public val conflictGenericErrorMessage: StringResource = StringResource(R.string.conflictGenericErrorMessage)

  public val conflictGenericErrorTitle: StringResource = StringResource(R.string.conflictGenericErrorTitle)

  public val conflictingProductsMessage: StringResource = StringResource(R.string.conflictingProductsMessage)

  public val conflictingProductsTitle: StringResource = StringResource(R.string.conflictingProductsTitle)

  public val conflictNetworkErrorMessage: StringResource = StringResource(R.string.conflictNetworkErrorMessage)

  public val conflictNetworkErrorTitle: StringResource = StringResource(R.string.conflictNetworkErrorTitle)

  public val consent_page_url: StringResource = StringResource(R.string.consent_page_url)

  public val consumer_name: StringResource = StringResource(R.string.consumer_name)

  public val continueLabel: StringResource = StringResource(R.string.continueLabel)

  public val countFormat: StringResource = StringResource(R.string.countFormat)

  public val credit_top_up_allow_access_phone_contacts: StringResource = StringResource(R.string.credit_top_up_allow_access_phone_contacts)

  public val credit_top_up_promotional_text_argument: StringResource = StringResource(R.string.credit_top_up_promotional_text_argument)

  public val credit_top_up_special_offer: StringResource = StringResource(R.string.credit_top_up_special_offer)

  public val credit_top_up_top_up_later: StringResource = StringResource(R.string.credit_top_up_top_up_later)

  public val credit_top_up_top_up_now: StringResource = StringResource(R.string.credit_top_up_top_up_now)

  public val creditBonus: StringResource = StringResource(R.string.creditBonus)

  public val creditError: StringResource = StringResource(R.string.creditError)

  public val creditExpiration: StringResource = StringResource(R.string.creditExpiration)

  public val creditTitle: StringResource = StringResource(R.string.creditTitle)

  public val creditTotal: StringResource = StringResource(R.string.creditTotal)

  public val creditUnit: StringResource = StringResource(R.string.creditUnit)

  public val customAmountLabel: StringResource = StringResource(R.string.customAmountLabel)

  public val dashboard_loading_fail: StringResource = StringResource(R.string.dashboard_loading_fail)

  public val data_history_recurrent_str: StringResource = StringResource(R.string.data_history_recurrent_str)

  public val deactivationErrorMessage: StringResource = StringResource(R.string.deactivationErrorMessage)

  public val deactivationErrorTitle: StringResource = StringResource(R.string.deactivationErrorTitle)

  public val deactivationSuccessButtonText: StringResource = StringResource(R.string.deactivationSuccessButtonText)

  public val deactivationSuccessDescription: StringResource = StringResource(R.string.deactivationSuccessDescription)

  public val deactivationSuccessTitle: StringResource = StringResource(R.string.deactivationSuccessTitle)

  public val detailFormat: StringResource = StringResource(R.string.detailFormat)

  /**
   * `DIALOG_CANCEL`, `cancelButton` and `dialogDismiss` are separate `R.string` entries. Each
   * field points to its own resource, and changing one text does not change the others.
   */
  public val DIALOG_CANCEL: StringResource = StringResource(R.string.DIALOG_CANCEL)

  public val dialogConfirm: StringResource = StringResource(R.string.dialogConfirm)

  public val dialogDismiss: StringResource = StringResource(R.string.dialogDismiss)

  public val done: StringResource = StringResource(R.string.done)

  public val dorneVikSuccessMessage: StringResource = StringResource(R.string.dorneVikSuccessMessage)

  public val dorneVikSuccessTitle: StringResource = StringResource(R.string.dorneVikSuccessTitle)

  public val emailFieldLabel: StringResource = StringResource(R.string.emailFieldLabel)

  public val emailSectionTitle: StringResource = StringResource(R.string.emailSectionTitle)

  public val empty_sms_buy_data: StringResource = StringResource(R.string.empty_sms_buy_data)

  public val empty_sms_title: StringResource = StringResource(R.string.empty_sms_title)

  public val emptyAnswerError: StringResource = StringResource(R.string.emptyAnswerError)

  public val emptyEmailError: StringResource = StringResource(R.string.emptyEmailError)

  public val emptyPhoneNumberError: StringResource = StringResource(R.string.emptyPhoneNumberError)

  public val emptyUnitsTitle: StringResource = StringResource(R.string.emptyUnitsTitle)

  public val err_invalid_username_or_password: StringResource = StringResource(R.string.err_invalid_username_or_password)

  public val ERROR_ALREADY_EXISTS_NUMBER: StringResource = StringResource(R.string.ERROR_ALREADY_EXISTS_NUMBER)

  public val ERROR_BLANK_NUMBER: StringResource = StringResource(R.string.ERROR_BLANK_NUMBER)

  public val ERROR_INTERNAL: StringResource = StringResource(R.string.ERROR_INTERNAL)

  public val ERROR_INVALID_FORMAT: StringResource = StringResource(R.string.ERROR_INVALID_FORMAT)

  public val ERROR_UNAUTHORIZED: StringResource = StringResource(R.string.ERROR_UNAUTHORIZED)

  public val errorSubtitle: StringResource = StringResource(R.string.errorSubtitle)

  public val errorTitle: StringResource = StringResource(R.string.errorTitle)

  public val fallbackDisplayName: StringResource = StringResource(R.string.fallbackDisplayName)

  public val favoriteNumberFormat: StringResource = StringResource(R.string.favoriteNumberFormat)

  public val favoritesAction: StringResource = StringResource(R.string.favoritesAction)

  public val favoritesDescription: StringResource = StringResource(R.string.favoritesDescription)

  public val favoritesTitle: StringResource = StringResource(R.string.favoritesTitle)

  public val firstSectionTitle: StringResource = StringResource(R.string.firstSectionTitle)

  public val forceUpdateButton: StringResource = StringResource(R.string.forceUpdateButton)

  public val forceUpdateMessage: StringResource = StringResource(R.string.forceUpdateMessage)

  public val forceUpdateTitle: StringResource = StringResource(R.string.forceUpdateTitle)

  public val generic_failureDialog_dn: StringResource = StringResource(R.string.generic_failureDialog_dn)

  public val generic_failureDialog_title: StringResource = StringResource(R.string.generic_failureDialog_title)

  public val gigabytesFormat: StringResource = StringResource(R.string.gigabytesFormat)

  public val gigabytesUnit: StringResource = StringResource(R.string.gigabytesUnit)

  public val headerText: StringResource = StringResource(R.string.headerText)

  public val hint_show_settings: StringResource = StringResource(R.string.hint_show_settings)

  public val infoAction: StringResource = StringResource(R.string.infoAction)

  public val insufficientBalanceHighlight: StringResource = StringResource(R.string.insufficientBalanceHighlight)

  public val insufficientBalanceText: StringResource = StringResource(R.string.insufficientBalanceText)

  public val invalidAmountError: StringResource = StringResource(R.string.invalidAmountError)

  public val invalidEmailError: StringResource = StringResource(R.string.invalidEmailError)

  public val invalidPhoneError: StringResource = StringResource(R.string.invalidPhoneError)

  public val invalidPhoneNumberError: StringResource = StringResource(R.string.invalidPhoneNumberError)

  public val kilobytesFormat: StringResource = StringResource(R.string.kilobytesFormat)

  public val kilobytesUnit: StringResource = StringResource(R.string.kilobytesUnit)

  public val linkText: StringResource = StringResource(R.string.linkText)

  public val maingroup_tariff_settings_noNumber: StringResource = StringResource(R.string.maingroup_tariff_settings_noNumber)

  public val maingroup_tariff_settings_slotName: StringResource = StringResource(R.string.maingroup_tariff_settings_slotName)

  public val maximumChangesMessage: StringResource = StringResource(R.string.maximumChangesMessage)

  public val maximumChangesTitle: StringResource = StringResource(R.string.maximumChangesTitle)

  public val megabytesFormat: StringResource = StringResource(R.string.megabytesFormat)

  public val megabytesUnit: StringResource = StringResource(R.string.megabytesUnit)

  public val melbeLiaDescription: StringResource = StringResource(R.string.melbeLiaDescription)

  public val melbeLiaDescriptionBold: StringResource = StringResource(R.string.melbeLiaDescriptionBold)

  public val melbeLiaTitle: StringResource = StringResource(R.string.melbeLiaTitle)

  public val minimumAmountFormat: StringResource = StringResource(R.string.minimumAmountFormat)

  public val minimumAmountLabel: StringResource = StringResource(R.string.minimumAmountLabel)

  public val monthly: StringResource = StringResource(R.string.monthly)

  public val msisdn_can_not_be_empty: StringResource = StringResource(R.string.msisdn_can_not_be_empty)

  public val msisdn_is_not_valid: StringResource = StringResource(R.string.msisdn_is_not_valid)

  public val msisdn_or_password_can_not_be_empty: StringResource = StringResource(R.string.msisdn_or_password_can_not_be_empty)

  public val msisdnOptionLabel: StringResource = StringResource(R.string.msisdnOptionLabel)

  public val myAccountAdditionalInfoLabel: StringResource = StringResource(R.string.myAccountAdditionalInfoLabel)

  public val myAccountCardButton: StringResource = StringResource(R.string.myAccountCardButton)

  public val myAccountExtraInfoLabel: StringResource = StringResource(R.string.myAccountExtraInfoLabel)

  public val myAccountFirstAction: StringResource = StringResource(R.string.myAccountFirstAction)

  public val myAccountNumberLabel: StringResource = StringResource(R.string.myAccountNumberLabel)

  public val myAccountSecondAction: StringResource = StringResource(R.string.myAccountSecondAction)

  public val myAccountTitle: StringResource = StringResource(R.string.myAccountTitle)

  public val nextPaymentFormat: StringResource = StringResource(R.string.nextPaymentFormat)

  public val notEnoughCreditError: StringResource = StringResource(R.string.notEnoughCreditError)

  public val offerings_one_time_hint: StringResource = StringResource(R.string.offerings_one_time_hint)

  public val offerings_one_time_title: StringResource = StringResource(R.string.offerings_one_time_title)

  public val offerings_recurrent_hint: StringResource = StringResource(R.string.offerings_recurrent_hint)

  public val offerings_recurrent_title: StringResource = StringResource(R.string.offerings_recurrent_title)

  public val ok: StringResource = StringResource(R.string.ok)

  public val oneClickPaymentActive: StringResource = StringResource(R.string.oneClickPaymentActive)

  public val oneClickPaymentInactive: StringResource = StringResource(R.string.oneClickPaymentInactive)

  public val orderSummaryConfirmButton: StringResource = StringResource(R.string.orderSummaryConfirmButton)

  public val orderSummaryTitle: StringResource = StringResource(R.string.orderSummaryTitle)

  public val otpRequiredError: StringResource = StringResource(R.string.otpRequiredError)

  public val otpSentMessage: StringResource = StringResource(R.string.otpSentMessage)

  public val ownPhoneNumberErrorMessage: StringResource = StringResource(R.string.ownPhoneNumberErrorMessage)

  public val ownPhoneNumberErrorTitle: StringResource = StringResource(R.string.ownPhoneNumberErrorTitle)

  public val package_blocked: StringResource = StringResource(R.string.package_blocked)

  public val package_footer_renew_error: StringResource = StringResource(R.string.package_footer_renew_error)

  public val package_recurrent_on_str: StringResource = StringResource(R.string.package_recurrent_on_str)

  public val package_reload: StringResource = StringResource(R.string.package_reload)

  public val password_can_not_be_empty: StringResource = StringResource(R.string.password_can_not_be_empty)

  public val payment_method_add_button_title: StringResource = StringResource(R.string.payment_method_add_button_title)

  public val payment_method_add_later_button_title: StringResource = StringResource(R.string.payment_method_add_later_button_title)

  public val payment_method_missing_bold: StringResource = StringResource(R.string.payment_method_missing_bold)

  public val payment_method_missing_desc_template: StringResource = StringResource(R.string.payment_method_missing_desc_template)

  public val payment_method_missing_partial_desc: StringResource = StringResource(R.string.payment_method_missing_partial_desc)

  public val payment_method_missing_title: StringResource = StringResource(R.string.payment_method_missing_title)

  public val paymentErrorMessage: StringResource = StringResource(R.string.paymentErrorMessage)

  public val paymentErrorTitle: StringResource = StringResource(R.string.paymentErrorTitle)

  public val paymentMethodCardInfo: StringResource = StringResource(R.string.paymentMethodCardInfo)

  public val paymentMethodInfo: StringResource = StringResource(R.string.paymentMethodInfo)

  public val permission_denied: StringResource = StringResource(R.string.permission_denied)

  public val phoneNumberConflictError: StringResource = StringResource(R.string.phoneNumberConflictError)

  public val picker_confirm_button_text: StringResource = StringResource(R.string.picker_confirm_button_text)

  public val picker_title: StringResource = StringResource(R.string.picker_title)

  /**
   * This entry and the next one are declared as `dev.icerock.moko.resources.StringResource`, not
   * as the `resources.StringResource` imported at the top. Code that takes the imported type
   * cannot receive these two entries directly. Any change to the declared type here must be
   * matched by every caller.
   */
  public val plan_settings_not_signed_header_format: dev.icerock.moko.resources.StringResource =
    dev.icerock.moko.resources.StringResource(R.string.plan_settings_not_signed_header_format)

  /**
   * This entry shares the fully qualified type of the entry above, so the pair can be handled
   * together by code written against that type.
   */
  public val plan_settings_not_signed_header_kt: dev.icerock.moko.resources.StringResource =
    dev.icerock.moko.resources.StringResource(R.string.plan_settings_not_signed_header_kt)

  /**
   * From here on, entries return to the imported `StringResource` type used everywhere else in the
   * object.
   */
  public val priceFormat: StringResource = StringResource(R.string.priceFormat)

  public val primaryInputLabel: StringResource = StringResource(R.string.primaryInputLabel)

  public val primaryNumberTitle: StringResource = StringResource(R.string.primaryNumberTitle)

  public val profile_default_initial: StringResource = StringResource(R.string.profile_default_initial)

  public val profileEditTitle: StringResource = StringResource(R.string.profileEditTitle)

  public val profileSavedMessage: StringResource = StringResource(R.string.profileSavedMessage)

  public val profileSavedTitle: StringResource = StringResource(R.string.profileSavedTitle)

  public val recurrentOption: StringResource = StringResource(R.string.recurrentOption)

  public val remainingUnitsSubtitle: StringResource = StringResource(R.string.remainingUnitsSubtitle)

  public val remainingUnitsTitle: StringResource = StringResource(R.string.remainingUnitsTitle)

  public val renewableSmsPickerSubtitle: StringResource = StringResource(R.string.renewableSmsPickerSubtitle)

  public val renewal_status_active: StringResource = StringResource(R.string.renewal_status_active)

  public val renewal_status_active_until: StringResource = StringResource(R.string.renewal_status_active_until)

  public val renewal_status_warning: StringResource = StringResource(R.string.renewal_status_warning)

  public val resendOtpLabel: StringResource = StringResource(R.string.resendOtpLabel)

  public val retryButton: StringResource = StringResource(R.string.retryButton)

  public val saveButton: StringResource = StringResource(R.string.saveButton)

  public val saveCardTooltip: StringResource = StringResource(R.string.saveCardTooltip)

  public val savedCardOptionalHint: StringResource = StringResource(R.string.savedCardOptionalHint)

  public val savedCardRequiredHint: StringResource = StringResource(R.string.savedCardRequiredHint)

  public val screen_my_cards_label_enable_express_product: StringResource = StringResource(R.string.screen_my_cards_label_enable_express_product)

  public val secondaryInputLabel: StringResource = StringResource(R.string.secondaryInputLabel)

  public val secondSectionTitle: StringResource = StringResource(R.string.secondSectionTitle)

  public val settings_changeRemoveUserBs_message: StringResource = StringResource(R.string.settings_changeRemoveUserBs_message)

  public val settings_changeRemoveUserBs_ok: StringResource = StringResource(R.string.settings_changeRemoveUserBs_ok)

  public val settings_changeRemoveUserBs_title: StringResource = StringResource(R.string.settings_changeRemoveUserBs_title)

  public val settings_removeUserDialog_message: StringResource = StringResource(R.string.settings_removeUserDialog_message)

  public val settings_removeUserDialog_ok: StringResource = StringResource(R.string.settings_removeUserDialog_ok)

  public val settings_removeUserDialog_title: StringResource = StringResource(R.string.settings_removeUserDialog_title)

  public val singleUseOption: StringResource = StringResource(R.string.singleUseOption)

  public val singleUseSmsPickerSubtitle: StringResource = StringResource(R.string.singleUseSmsPickerSubtitle)

  public val skipLabel: StringResource = StringResource(R.string.skipLabel)

  public val sms_singular: StringResource = StringResource(R.string.sms_singular)

  public val sms_title: StringResource = StringResource(R.string.sms_title)

  public val smsPayment_error_creditNotEnough: StringResource = StringResource(R.string.smsPayment_error_creditNotEnough)

  public val solneRaHint: StringResource = StringResource(R.string.solneRaHint)

  public val solneRaSubmit: StringResource = StringResource(R.string.solneRaSubmit)

  public val solneRaTitle: StringResource = StringResource(R.string.solneRaTitle)

  public val successDialogButton: StringResource = StringResource(R.string.successDialogButton)

  public val summaryDescription: StringResource = StringResource(R.string.summaryDescription)

  public val summaryTitle: StringResource = StringResource(R.string.summaryTitle)

  public val suspendedText: StringResource = StringResource(R.string.suspendedText)

  public val tariffChangeAction: StringResource = StringResource(R.string.tariffChangeAction)

  public val tariffDetailsLabel: StringResource = StringResource(R.string.tariffDetailsLabel)

  public val tariffListEmptyMessage: StringResource = StringResource(R.string.tariffListEmptyMessage)

  public val tariffPaymentActive: StringResource = StringResource(R.string.tariffPaymentActive)

  public val tariffPaymentMissingCard: StringResource = StringResource(R.string.tariffPaymentMissingCard)

  public val tariffPaymentUnknown: StringResource = StringResource(R.string.tariffPaymentUnknown)

  public val tariffStatusLabel: StringResource = StringResource(R.string.tariffStatusLabel)

  public val tariffStatusTitle: StringResource = StringResource(R.string.tariffStatusTitle)

  public val terabytesFormat: StringResource = StringResource(R.string.terabytesFormat)

  public val terabytesUnit: StringResource = StringResource(R.string.terabytesUnit)

  public val tertiaryInputLabel: StringResource = StringResource(R.string.tertiaryInputLabel)

  public val textOnlyFormat: StringResource = StringResource(R.string.textOnlyFormat)

  public val textWithDetailFormat: StringResource = StringResource(R.string.textWithDetailFormat)

  public val title_exp_date: StringResource = StringResource(R.string.title_exp_date)

  public val tooltipMessage: StringResource = StringResource(R.string.tooltipMessage)

  public val tooltipTitle: StringResource = StringResource(R.string.tooltipTitle)

  public val tooManyRequestsError: StringResource = StringResource(R.string.tooManyRequestsError)

  public val top_up_bonuses_info: StringResource = StringResource(R.string.top_up_bonuses_info)

  public val top_up_bonuses_info_bold: StringResource = StringResource(R.string.top_up_bonuses_info_bold)

  public val top_up_bonuses_minimum_product: StringResource = StringResource(R.string.top_up_bonuses_minimum_product)

  public val top_up_options_bold_bukite: StringResource = StringResource(R.string.top_up_options_bold_bukite)

  public val top_up_options_subtitle_2: StringResource = StringResource(R.string.top_up_options_subtitle_2)

  public val topUpCaption: StringResource = StringResource(R.string.topUpCaption)

  public val topUpSubtitle: StringResource = StringResource(R.string.topUpSubtitle)

  public val totalDataBundlesDescription: StringResource = StringResource(R.string.totalDataBundlesDescription)

  public val totalLabel: StringResource = StringResource(R.string.totalLabel)

  public val unitsTitle: StringResource = StringResource(R.string.unitsTitle)

  public val universal_singular: StringResource = StringResource(R.string.universal_singular)

  public val unnamedContact: StringResource = StringResource(R.string.unnamedContact)

  public val usageErrorText: StringResource = StringResource(R.string.usageErrorText)

  public val username_can_not_be_empty: StringResource = StringResource(R.string.username_can_not_be_empty)

  public val usernameGuideline: StringResource = StringResource(R.string.usernameGuideline)

  public val usernameGuidelineFirstPart: StringResource = StringResource(R.string.usernameGuidelineFirstPart)

  public val usernameGuidelineSecondPart: StringResource = StringResource(R.string.usernameGuidelineSecondPart)

  public val usernameOptionLabel: StringResource = StringResource(R.string.usernameOptionLabel)

  public val userNotFoundMessage: StringResource = StringResource(R.string.userNotFoundMessage)

  public val userNotFoundTitle: StringResource = StringResource(R.string.userNotFoundTitle)

  public val validate_products_info_header_text: StringResource = StringResource(R.string.validate_products_info_header_text)

  public val validate_renewal_product_confirm_message: StringResource = StringResource(R.string.validate_renewal_product_confirm_message)

  public val voice_singular: StringResource = StringResource(R.string.voice_singular)

  /**
   * `voice_title` and `voiceTitle` are two distinct `R.string` constants, so they are two separate
   * resources that can hold different texts. Choosing between them is up to the caller.
   */
  public val voice_title: StringResource = StringResource(R.string.voice_title)

  public val voiceTitle: StringResource = StringResource(R.string.voiceTitle)

  public val warningDialogConfirm: StringResource = StringResource(R.string.warningDialogConfirm)

  public val warningDialogDismiss: StringResource = StringResource(R.string.warningDialogDismiss)

  public val warningDialogMessage: StringResource = StringResource(R.string.warningDialogMessage)

  public val warningDialogNegativeButton: StringResource = StringResource(R.string.warningDialogNegativeButton)

  public val warningDialogPositiveButton: StringResource = StringResource(R.string.warningDialogPositiveButton)

  public val warningDialogTitle: StringResource = StringResource(R.string.warningDialogTitle)

  public val zenlaVoTitle: StringResource = StringResource(R.string.zenlaVoTitle)

  /**
   * Texts of the consents screen, read as ResourceRefs.strings.name.
   */
  public object strings {
    // `strings` is a nested object, which compiles to its own class with its own one-time
    // initialisation. Reading `ResourceRefs.strings.accept_all` builds only these three entries
    // and does not run the outer object's initializers. Likewise, using the outer object does not
    // build these three.
    public val accept_all: StringResource = StringResource(R.string.accept_all)

    public val consents: StringResource = StringResource(R.string.consents)

    public val read_more: StringResource = StringResource(R.string.read_more)
  }

  /**
   * Text of a string resource that the caller names by its R id.
   */
  public fun text(@StringRes resourceId: Int): TextResource = TextResource(StringResource(resourceId))

  /**
   * Although it is declared after the `text` function, this property still belongs to the outer
   * object. Its initializer runs last among the outer initializers, because functions do not take
   * part in initialisation order. Callers read it as `ResourceRefs.resource2131821055`, the same
   * way as the other numeric entries.
   */
  public val resource2131821055: StringResource = StringResource(2131821055)
}
