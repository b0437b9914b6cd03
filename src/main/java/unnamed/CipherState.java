/*
 * Plain data holder with no methods: the letter-named words, then the w, s and word series, all
 * package-private ints that start at zero on construction. A class working over an instance reads
 * and writes these fields directly, so values left by one step stay in place for whatever runs
 * next on the same object. Because an int holds 32 bits, one instance carries 32 independent
 * lanes, and bitwise operators on a word act on every lane at once.
 */
package unnamed;

/**
 * The shared words of the bitsliced circuit classes (BitslicePermutation, BitsliceRound,
 * BitsliceRound2, BitsliceTransform, StateMixer): the union of the field names they use, each an
 * int whose bit i belongs to lane i. Each class names the words in its own scheme.
 */
class CipherState {
    // Letter names a-z, A-Z, aa-aZ, ba-bZ, ca-cG (BitsliceRound, BitsliceRound2).
    int a, b, c, d, e, f, g, h, i, j, k, l, m;
    /**
     * The two-letter names are case sensitive, so aA and aa are distinct words, as are ba and bA.
     */
    int n, o, p, q, r, s, t, u, v, w, x, y, z;
    int A, B, C, D, E, F, G, H, I, J, K, L, M;
    int N, O, P, Q, R, S, T, U, V, W, X, Y, Z;
    int aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am;
    int an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az;
    int aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM;
    int aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ;
    int ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm;
    int bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz;
    int bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM;
    int bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ;
    int ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm;
    int cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
    /**
     * The letter series stops at cG, so a name past it such as cH is not declared, and any class
     * using it fails to compile until it is added here.
     */
    int cA, cB, cC, cD, cE, cF, cG;

    // w0-w187 (BitslicePermutation); numbers it does not use are left out.
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w10, w11, w12, w13, w14;
    /**
     * The w series has gaps, for example w9, w16, w22 and w25, so the number after a name is not a
     * count of the words before it.
     */
    int w15, w17, w18, w19, w20, w21, w23, w24, w26, w27, w28, w29, w30, w31;
    int w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w47;
    int w48, w49, w50, w51, w52, w53, w55, w56, w57, w58, w60, w63, w64, w65;
    int w66, w67, w68, w69, w70, w71, w72, w73, w74, w76, w78, w81, w82, w83;
    int w84, w85, w86, w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97;
    int w98, w99, w100, w101, w102, w104, w105, w108, w109, w110, w111, w112, w113, w114;
    int w115, w117, w118, w119, w121, w122, w123, w124, w125, w126, w127, w128, w130, w131;
    int w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w146;
    int w147, w148, w149, w150, w151, w153, w154, w155, w156, w157, w158, w160, w161, w162;
    int w163, w164, w165, w166, w167, w168, w171, w172, w173, w174, w175, w176, w177, w178;
    int w179, w180, w181, w182, w183, w184, w185, w186, w187;

    // s0-s164 (BitsliceTransform); numbers it does not use are left out.
    int s0, s1, s2, s3, s4, s5, s6, s8, s9, s10, s11, s12, s13, s14;
    /**
     * Here s7, s15, s19, s48 and s57 are undeclared; from s58 up to s164 the series runs without a
     * break.
     */
    int s16, s17, s18, s20, s21, s22, s23, s24, s25, s26, s27, s28, s29, s30;
    int s31, s32, s33, s34, s35, s36, s37, s38, s39, s40, s41, s42, s43, s44;
    int s45, s46, s47, s49, s50, s51, s52, s53, s54, s55, s56, s58, s59, s60;
    int s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71, s72, s73, s74;
    int s75, s76, s77, s78, s79, s80, s81, s82, s83, s84, s85, s86, s87, s88;
    int s89, s90, s91, s92, s93, s94, s95, s96, s97, s98, s99, s100, s101, s102;
    int s103, s104, s105, s106, s107, s108, s109, s110, s111, s112, s113, s114, s115, s116;
    int s117, s118, s119, s120, s121, s122, s123, s124, s125, s126, s127, s128, s129, s130;
    int s131, s132, s133, s134, s135, s136, s137, s138, s139, s140, s141, s142, s143, s144;
    int s145, s146, s147, s148, s149, s150, s151, s152, s153, s154, s155, s156, s157, s158;
    int s159, s160, s161, s162, s163, s164;

    // word0-word164 (StateMixer); numbers it does not use are left out.
    int word0, word1, word2, word3, word4, word5, word6, word7, word8, word9;
    /**
     * The word series skips word21, word24, word42 and word44, among others, and tops out at
     * word164 like the s series.
     */
    int word10, word11, word12, word13, word14, word15, word16, word17, word18, word19;
    int word20, word22, word23, word25, word26, word27, word28, word29, word30, word31;
    int word32, word33, word34, word35, word36, word37, word38, word39, word40, word41;
    int word43, word45, word46, word47, word48, word49, word50, word51, word52, word53;
    int word54, word55, word56, word57, word58, word59, word60, word61, word62, word63;
    int word64, word65, word66, word67, word68, word69, word70, word71, word72, word73;
    int word74, word75, word76, word77, word78, word79, word80, word81, word82, word85;
    int word86, word87, word88, word89, word91, word92, word93, word94, word95, word96;
    int word97, word98, word99, word100, word101, word102, word103, word104, word105, word106;
    int word107, word108, word110, word111, word112, word113, word114, word115, word116, word118;
    int word119, word120, word121, word122, word123, word124, word125, word126, word127, word128;
    int word129, word130, word131, word132, word133, word134, word135, word136, word137, word138;
    int word139, word140, word141, word142, word143, word144, word145, word146, word147, word149;
    int word150, word151, word152, word153, word154, word155, word157, word158, word159, word160;
    /**
     * Nothing here is final, so any class in the package holding an instance can overwrite any
     * word at any point.
     */
    int word161, word162, word163, word164;
}
