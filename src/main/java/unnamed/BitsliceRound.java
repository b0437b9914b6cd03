/*
 * Runs one fixed, straight-line boolean network over the words held in a CipherState. Some fields
 * are read as inputs, others serve as scratch space, and results are folded back into fields with
 * XOR. Every step is a single AND, OR, XOR or AND-NOT of two words, so each bit position is
 * computed on its own and an n-bit word carries n independent evaluations side by side. There are
 * no branches, loops or lookups, so the same work is done whatever the values are. The caller must
 * fill the shared state before processBlock runs, and statement order matters because most fields are
 * overwritten and re-read many times.
 */
package unnamed;

/**
 * Evaluates a fixed boolean circuit over the shared state words, updating them in place.
 */
final class BitsliceRound implements BlockTransform {
   /**
    * The only data the object keeps; every read and write in processBlock goes through this reference,
    * so two instances built on one CipherState act on the same words and each sees the other's
    * updates.
    */
   private final CipherState state;

   /**
    * Keeps the reference as given, with no copy, so the circuit later updates the caller's
    * CipherState in place; a null argument is accepted here and only fails when processBlock first
    * dereferences it.
    */
   BitsliceRound(CipherState state) {
      this.state = state;
   }

   /**
    * Each call makes one pass. Several fields (aE, bc, bn, bp, cb, bQ and others) are read before
    * this pass writes them, so the result depends on what the caller or the previous pass left
    * there. Two calls in a row therefore generally differ from one call.
    */
   @Override
   public final void processBlock(byte[] block, byte[] keyStream) {
      // bo is only a carrier for D AND NOT T on its way into bT; it is reassigned on the next
      // statement, so this value is read exactly once.
      this.state.bo = this.state.D & ~this.state.T;
      this.state.bT = this.state.bo ^ this.state.bT;
      // bo ends as aZ XOR (ab OR T) and stays untouched until it is combined with L much further
      // down. The aZ read here is therefore the incoming word, before aZ is rebuilt from L and bT.
      this.state.bo = this.state.ab | this.state.T;
      this.state.bo = this.state.aZ ^ this.state.bo;
      // aK = T XOR D is kept for a later OR with L, and bL and az are split from it against ab.
      // For example, T=1, D=0, ab=1 gives aK=1, bL=0 and az=0.
      this.state.aK = this.state.T ^ this.state.D;
      this.state.bL = this.state.aK ^ this.state.ab;
      this.state.az = this.state.aK & ~this.state.ab;
      // bJ = T AND D feeds most of the terms up to its own rebuild from L, so it must stay
      // unchanged until then.
      this.state.bJ = this.state.T & this.state.D;
      this.state.bK = this.state.bJ & ~this.state.ab;
      // XORing bJ with its own AND-NOT ab leaves bJ AND ab. With bJ=1100 and ab=1010, bJ & ~ab is
      // 0100, and 1100 ^ 0100 gives 1000. bK therefore holds only the bits common to T, D and ab.
      this.state.bK = this.state.bJ ^ this.state.bK;
      // cd and bi both start from ab OR bJ; cd folds in aZ at once, while bi keeps the plain OR
      // for its later combination with L and h.
      this.state.cd = this.state.ab | this.state.bJ;
      this.state.cd = this.state.aZ ^ this.state.cd;
      this.state.bi = this.state.ab | this.state.bJ;
      // Because bJ is T AND D, D AND NOT bJ reduces to D AND NOT T. D=1, T=1 gives ba=0, and D=1,
      // T=0 gives ba=1.
      this.state.ba = this.state.D & ~this.state.bJ;
      this.state.ap = this.state.ab | this.state.ba;
      this.state.ap = this.state.aZ ^ this.state.ap;
      // ci and bz share the term bJ AND NOT ab, which is 1 only where T and D are 1 and ab is 0;
      // ci flips T in those positions and bz flips D.
      this.state.ci = this.state.bJ & ~this.state.ab;
      this.state.ci = this.state.T ^ this.state.ci;
      this.state.bz = this.state.bJ & ~this.state.ab;
      this.state.bz = this.state.D ^ this.state.bz;
      this.state.aE = this.state.aE & ~this.state.I;
      this.state.aE = this.state.aV ^ this.state.aE;
      // au becomes aE XOR (Y AND NOT (aW XOR (I OR au))) and is XORed into h. h must take it
      // before au is reused as scratch on the following lines.
      this.state.au = this.state.I | this.state.au;
      this.state.au = this.state.aW ^ this.state.au;
      this.state.au = this.state.Y & ~this.state.au;
      this.state.au = this.state.aE ^ this.state.au;
      this.state.h = this.state.au ^ this.state.h;
      // The new au (c XOR (A AND I)) ripples through bD, av and aH into z. Each absorbs the
      // running XOR, so z ends up XORed with au and the incoming bD, av and aH together.
      this.state.au = this.state.A & this.state.I;
      this.state.au = this.state.c ^ this.state.au;
      this.state.bD = this.state.au ^ this.state.bD;
      this.state.av = this.state.bD ^ this.state.av;
      this.state.aH = this.state.av ^ this.state.aH;
      this.state.z = this.state.aH ^ this.state.z;
      // Once z is settled, aH, av and bD are reused as temporaries combining z and r, and their
      // accumulated values from the chain above are dropped.
      this.state.aH = this.state.r & ~this.state.z;
      this.state.av = this.state.z | this.state.r;
      // r XOR (z OR r) reduces to z AND NOT r. With z=1100 and r=1010, z|r is 1110, and XOR with r
      // gives 0100. bD is then further masked by H and by NOT j.
      this.state.bD = this.state.z | this.state.r;
      this.state.bD = this.state.r ^ this.state.bD;
      this.state.bD = this.state.H & ~this.state.bD;
      this.state.bD = this.state.bD & ~this.state.j;
      this.state.bc = this.state.z | this.state.bc;
      // The incoming bn and bZ, the incoming bC and the running XOR all land in af, which then
      // drives the whole block built from af, P, H and d.
      this.state.bn = this.state.bn & ~this.state.I;
      this.state.bn = this.state.bZ ^ this.state.bn;
      this.state.bC = this.state.bn ^ this.state.bC;
      this.state.af = this.state.bC ^ this.state.af;
      // bC is repurposed as af AND P; it is folded into bR here and reused through bn and bZ
      // further down.
      this.state.bC = this.state.af & this.state.P;
      this.state.bR = this.state.bC ^ this.state.bR;
      this.state.bR = this.state.bR | this.state.d;
      this.state.bR = this.state.af ^ this.state.bR;
      // bC XOR (H AND bC) is bC AND NOT H. With bC=1100 and H=1010, H&bC is 1000 and 1100^1000
      // gives 0100.
      this.state.bn = this.state.H & this.state.bC;
      this.state.bn = this.state.bC ^ this.state.bn;
      this.state.aY = this.state.bn ^ this.state.aY;
      this.state.aY = this.state.z | this.state.aY;
      this.state.bn = this.state.P & ~this.state.bC;
      // bZ and au both receive H AND NOT bn, so each can be narrowed separately; au is masked by d
      // at once, while bZ keeps the plain value until ao is known.
      this.state.bZ = this.state.H & ~this.state.bn;
      this.state.au = this.state.H & ~this.state.bn;
      this.state.au = this.state.d & ~this.state.au;
      this.state.aE = this.state.bn ^ this.state.H;
      // aW ends as H AND P AND NOT af, and aV takes d AND NOT aW; both are combined with later
      // terms before reaching an output.
      this.state.aW = this.state.P & ~this.state.af;
      this.state.aW = this.state.H & this.state.aW;
      this.state.aV = this.state.d & ~this.state.aW;
      // The incoming bp absorbs af, and aw grows by OR-ing in d and z before the XOR that cancels
      // bp wherever the ORs were already 1.
      this.state.bp = this.state.af ^ this.state.bp;
      this.state.aw = this.state.bp | this.state.d;
      this.state.aw = this.state.z | this.state.aw;
      this.state.aw = this.state.bp ^ this.state.aw;
      this.state.aw = this.state.X | this.state.aw;
      this.state.bp = this.state.H & this.state.af;
      this.state.ae = this.state.bp & ~this.state.d;
      // bu = af AND NOT P is folded into the incoming bY; the updated bY is needed again in the bZ
      // chain that feeds bu and a.
      this.state.bu = this.state.af & ~this.state.P;
      this.state.bY = this.state.bu ^ this.state.bY;
      this.state.bu = this.state.d & this.state.bY;
      this.state.bu = this.state.z | this.state.bu;
      // bI = af OR P is kept for the aV and bu chains, and ao and au absorb it. aY, which was z OR
      // (bn XOR aY) above, then takes the new au.
      this.state.bI = this.state.af | this.state.P;
      this.state.ao = this.state.bI ^ this.state.ao;
      this.state.au = this.state.ao ^ this.state.au;
      this.state.aY = this.state.au ^ this.state.aY;
      this.state.aV = this.state.bI ^ this.state.aV;
      this.state.aV = this.state.aV & ~this.state.z;
      this.state.au = this.state.d & ~this.state.af;
      // ao is rebuilt as af XOR P and reused by the aD, bN, bZ, bu and bO chains, so its earlier
      // accumulated value is gone from this point.
      this.state.ao = this.state.af ^ this.state.P;
      this.state.aD = this.state.H & this.state.ao;
      this.state.aD = this.state.bn ^ this.state.aD;
      this.state.aD = this.state.d & ~this.state.aD;
      this.state.aD = this.state.bp ^ this.state.aD;
      this.state.aD = this.state.aD & ~this.state.z;
      this.state.aD = this.state.ae ^ this.state.aD;
      this.state.aD = this.state.X | this.state.aD;
      this.state.aD = this.state.aY ^ this.state.aD;
      // bb is updated only here, by XOR with the finished aD; its new value is read later as a
      // mask in the A block.
      this.state.bb = this.state.aD ^ this.state.bb;
      this.state.bN = this.state.ao ^ this.state.bN;
      this.state.bN = this.state.bN ^ this.state.d;
      // bZ is rebuilt three times in a row; each version is consumed, by bc, aV and bu
      // respectively, before the next overwrite, so these lines cannot be reordered.
      this.state.bZ = this.state.ao ^ this.state.bZ;
      this.state.bZ = this.state.bZ & ~this.state.d;
      this.state.bZ = this.state.aE ^ this.state.bZ;
      this.state.bc = this.state.bZ ^ this.state.bc;
      this.state.bZ = this.state.d & this.state.ao;
      this.state.bZ = this.state.aE ^ this.state.bZ;
      this.state.aV = this.state.bZ ^ this.state.aV;
      this.state.bZ = this.state.H & this.state.ao;
      this.state.bZ = this.state.bC ^ this.state.bZ;
      this.state.bZ = this.state.bZ | this.state.d;
      this.state.bZ = this.state.bY ^ this.state.bZ;
      this.state.bu = this.state.bZ ^ this.state.bu;
      this.state.bu = this.state.bu & ~this.state.X;
      this.state.bu = this.state.bc ^ this.state.bu;
      // a absorbs the finished bu, and bu is immediately reused to build the value added to o.
      this.state.a = this.state.bu ^ this.state.a;
      this.state.bu = this.state.H & ~this.state.ao;
      this.state.bu = this.state.bI ^ this.state.bu;
      this.state.bu = this.state.bu | this.state.d;
      this.state.bu = this.state.aW ^ this.state.bu;
      this.state.bu = this.state.bu & ~this.state.z;
      this.state.bu = this.state.bN ^ this.state.bu;
      this.state.aw = this.state.bu ^ this.state.aw;
      this.state.o = this.state.aw ^ this.state.o;
      // K is updated by XOR with au here, and the result feeds every later K mask in the S, g, C,
      // K block.
      this.state.bO = this.state.ao ^ this.state.bO;
      this.state.au = this.state.bO ^ this.state.au;
      this.state.au = this.state.z | this.state.au;
      this.state.au = this.state.bR ^ this.state.au;
      this.state.au = this.state.au | this.state.X;
      this.state.au = this.state.aV ^ this.state.au;
      this.state.K = this.state.au ^ this.state.K;
      // au holds g OR K, untouched until it is XORed with ah in the S, g, C, K block much further
      // down. Any write to au in between would change that result.
      this.state.au = this.state.g | this.state.K;
      // W is rebuilt from ah and then serves as the mask for as, bU, bB, aP, bd, bh and bl. Each
      // of those incoming words is combined with W before W is replaced again.
      this.state.ah = this.state.bA | this.state.ah;
      this.state.ah = this.state.s ^ this.state.ah;
      this.state.W = this.state.ah ^ this.state.W;
      this.state.as = this.state.as & this.state.W;
      this.state.as = this.state.bt ^ this.state.as;
      this.state.bU = this.state.W & ~this.state.bU;
      this.state.bU = this.state.bs ^ this.state.bU;
      this.state.bU = this.state.bU & ~this.state.aI;
      this.state.bB = this.state.W & ~this.state.bB;
      this.state.bB = this.state.bX ^ this.state.bB;
      this.state.aP = this.state.W & ~this.state.aP;
      this.state.aP = this.state.bk ^ this.state.aP;
      this.state.aP = this.state.aI | this.state.aP;
      this.state.aP = this.state.as ^ this.state.aP;
      // L changes here, and every later read of L sees the new word, while the reads above used
      // the incoming one.
      this.state.L = this.state.aP ^ this.state.L;
      // cb is still the incoming word at this point; it is rebuilt from L and bQ on the next
      // lines, so this term must be formed first.
      this.state.aP = this.state.L | this.state.aZ;
      this.state.aP = this.state.cb ^ this.state.aP;
      this.state.aP = this.state.h & ~this.state.aP;
      // bL was T XOR D XOR ab; XOR with the new L gives the four-way XOR T ^ D ^ ab ^ L.
      this.state.bL = this.state.bL ^ this.state.L;
      this.state.cb = this.state.L & ~this.state.bQ;
      this.state.cb = this.state.bK ^ this.state.cb;
      // cb XOR (cb AND h) is cb AND NOT h, so as becomes aj AND (NOT cb OR h), keeping aj wherever
      // cb is 0 or h is 1.
      this.state.as = this.state.cb & this.state.h;
      this.state.as = this.state.cb ^ this.state.as;
      this.state.as = this.state.aj & ~this.state.as;
      this.state.bi = this.state.L | this.state.bi;
      this.state.bi = this.state.az ^ this.state.bi;
      this.state.bi = this.state.h & this.state.bi;
      this.state.cd = this.state.cd & ~this.state.L;
      this.state.cd = this.state.aL ^ this.state.cd;
      this.state.cd = this.state.h & ~this.state.cd;
      // bo still holds aZ XOR (ab OR T) from the top; here it is inverted under L and combined
      // with the incoming bQ before bQ is rebuilt.
      this.state.bo = this.state.L & ~this.state.bo;
      this.state.bo = this.state.bQ ^ this.state.bo;
      this.state.cd = this.state.bo ^ this.state.cd;
      this.state.cc = this.state.cc & ~this.state.L;
      this.state.cc = this.state.ab ^ this.state.cc;
      this.state.aP = this.state.cc ^ this.state.aP;
      this.state.aP = this.state.aj & this.state.aP;
      this.state.bK = this.state.bK & ~this.state.L;
      this.state.bK = this.state.bJ ^ this.state.bK;
      this.state.bK = this.state.h & ~this.state.bK;
      this.state.bK = this.state.bL ^ this.state.bK;
      this.state.aP = this.state.bK ^ this.state.aP;
      // c absorbs the finished aP, and every later use of c, starting with the ORs against bF just
      // below, reads this updated word.
      this.state.c = this.state.aP ^ this.state.c;
      // aP, bK and cc all start from bF OR c because each begins a different later expression. bo
      // then becomes bF XOR (c OR bF), which is c AND NOT bF: c=1100, bF=1010 gives 1110^1010 =
      // 0100.
      this.state.aP = this.state.bF | this.state.c;
      this.state.bK = this.state.bF | this.state.c;
      this.state.bL = this.state.bF & ~this.state.c;
      this.state.cc = this.state.bF | this.state.c;
      this.state.bo = this.state.c | this.state.bF;
      this.state.bo = this.state.bF ^ this.state.bo;
      // aZ is rebuilt only now, after its incoming value fed the ORs at the top; it combines L
      // with the bT updated on the second statement.
      this.state.aZ = this.state.L | this.state.aZ;
      this.state.aZ = this.state.bT ^ this.state.aZ;
      this.state.ap = this.state.L | this.state.ap;
      this.state.ap = this.state.bQ ^ this.state.ap;
      this.state.bi = this.state.ap ^ this.state.bi;
      // ap is reused as v AND NOT L after its old value has been folded into bi.
      this.state.ap = this.state.v & ~this.state.L;
      this.state.bQ = this.state.bQ & ~this.state.L;
      this.state.bQ = this.state.ci ^ this.state.bQ;
      // ci starts as L OR f, and bT and aL both take v AND that value; masking ci by NOT f then
      // leaves L AND NOT f, because (L OR f) AND NOT f keeps only the bits of L outside f.
      this.state.ci = this.state.L | this.state.f;
      this.state.bT = this.state.v & this.state.ci;
      this.state.aL = this.state.v & this.state.ci;
      this.state.ci = this.state.ci & ~this.state.f;
      this.state.bT = this.state.ci ^ this.state.bT;
      this.state.bT = this.state.D & ~this.state.bT;
      this.state.ci = this.state.v & ~this.state.L;
      this.state.cb = this.state.v & this.state.L;
      // bk = f AND NOT L is folded into aL and then into aX. Its next form, f XOR (v AND bk),
      // equals f AND NOT (v AND NOT L).
      this.state.bk = this.state.f & ~this.state.L;
      this.state.aL = this.state.bk ^ this.state.aL;
      this.state.aX = this.state.aL ^ this.state.aX;
      this.state.aX = this.state.aG & this.state.aX;
      this.state.bk = this.state.v & this.state.bk;
      this.state.bk = this.state.f ^ this.state.bk;
      // aL now holds L AND f and stays so through the bX, bq, bs and ci steps below, all of which
      // read this value.
      this.state.aL = this.state.L & this.state.f;
      this.state.cb = this.state.aL ^ this.state.cb;
      this.state.cb = this.state.D & ~this.state.cb;
      this.state.cb = this.state.bk ^ this.state.cb;
      this.state.bX = this.state.v & this.state.aL;
      this.state.bX = this.state.D & ~this.state.bX;
      this.state.bX = this.state.bq ^ this.state.bX;
      this.state.aX = this.state.bX ^ this.state.aX;
      // bX reads aX before the next line narrows aX by br, so swapping the two statements would
      // change bX.
      this.state.bX = this.state.aX | this.state.br;
      this.state.aX = this.state.br & this.state.aX;
      this.state.bq = this.state.v & ~this.state.aL;
      this.state.bq = this.state.D & ~this.state.bq;
      this.state.bs = this.state.v & ~this.state.aL;
      this.state.bs = this.state.L ^ this.state.bs;
      this.state.aS = this.state.bs ^ this.state.aS;
      this.state.aS = this.state.aG & ~this.state.aS;
      // ci becomes (L AND f) XOR (v AND NOT L). The next aL, f AND NOT (L AND f), equals f AND NOT
      // L, so ap turns into (f XOR v) AND NOT L.
      this.state.ci = this.state.aL ^ this.state.ci;
      this.state.bs = this.state.D & this.state.ci;
      this.state.bs = this.state.bk ^ this.state.bs;
      this.state.bs = this.state.aG & ~this.state.bs;
      this.state.ci = this.state.D & this.state.ci;
      this.state.aL = this.state.f & ~this.state.aL;
      this.state.ap = this.state.aL ^ this.state.ap;
      this.state.ci = this.state.ap ^ this.state.ci;
      this.state.ci = this.state.aG & ~this.state.ci;
      this.state.ci = this.state.cb ^ this.state.ci;
      this.state.aL = this.state.v & ~this.state.aL;
      this.state.aL = this.state.L ^ this.state.aL;
      this.state.bT = this.state.aL ^ this.state.bT;
      this.state.aS = this.state.bT ^ this.state.aS;
      this.state.bT = this.state.aS | this.state.br;
      this.state.bT = this.state.ci ^ this.state.bT;
      // bT is XORed with W, which still holds the value rebuilt from ah, and the result masks cc
      // and many later terms.
      this.state.bT = this.state.bT ^ this.state.W;
      this.state.cc = this.state.bT & ~this.state.cc;
      this.state.aS = this.state.br & this.state.aS;
      this.state.aS = this.state.ci ^ this.state.aS;
      this.state.I = this.state.aS ^ this.state.I;
      this.state.aS = this.state.bo & ~this.state.I;
      this.state.bq = this.state.aL ^ this.state.bq;
      this.state.bs = this.state.bq ^ this.state.bs;
      this.state.aX = this.state.bs ^ this.state.aX;
      this.state.aa = this.state.aX ^ this.state.aa;
      this.state.bX = this.state.bs ^ this.state.bX;
      // ak absorbs bX, and bX is rebuilt as a XOR (ak AND NOT a), which is a OR ak. With ak=1100
      // and a=1010, ak&~a is 0100, and XOR with a gives 1110.
      this.state.ak = this.state.bX ^ this.state.ak;
      this.state.bX = this.state.ak & ~this.state.a;
      this.state.bX = this.state.a ^ this.state.bX;
      this.state.bs = this.state.ak & this.state.a;
      this.state.aK = this.state.L | this.state.aK;
      this.state.aK = this.state.bz ^ this.state.aK;
      this.state.aK = this.state.h & ~this.state.aK;
      this.state.aK = this.state.bQ ^ this.state.aK;
      this.state.as = this.state.aK ^ this.state.as;
      this.state.w = this.state.as ^ this.state.w;
      this.state.aU = this.state.L | this.state.aU;
      this.state.aU = this.state.az ^ this.state.aU;
      this.state.aU = this.state.h & ~this.state.aU;
      this.state.aU = this.state.ba ^ this.state.aU;
      this.state.aU = this.state.aj & ~this.state.aU;
      this.state.aU = this.state.bi ^ this.state.aU;
      this.state.e = this.state.aU ^ this.state.e;
      // From e and u: aU = e AND u, so bi (u AND NOT aU) is u AND NOT e. aX, (u OR e) AND NOT u,
      // equals e AND NOT u, the same word as ba. For example, e=1 and u=0 gives bi=0, ba=1 and
      // aX=1.
      this.state.aU = this.state.e & this.state.u;
      this.state.bi = this.state.u & ~this.state.aU;
      this.state.ba = this.state.e & ~this.state.u;
      this.state.az = this.state.ba & ~this.state.K;
      this.state.as = this.state.u & ~this.state.e;
      this.state.aK = this.state.K & this.state.as;
      this.state.bQ = this.state.e ^ this.state.u;
      this.state.bz = this.state.u | this.state.e;
      this.state.aX = this.state.bz & ~this.state.u;
      // bJ is rebuilt only after all its uses from the top. It is OR-ed with L, XORed with the
      // incoming bj and masked by h and aj on its way into q.
      this.state.bJ = this.state.L | this.state.bJ;
      this.state.bJ = this.state.bj ^ this.state.bJ;
      this.state.bJ = this.state.bJ & this.state.h;
      this.state.bJ = this.state.aZ ^ this.state.bJ;
      this.state.bJ = this.state.bJ & this.state.aj;
      this.state.bJ = this.state.cd ^ this.state.bJ;
      this.state.q = this.state.bJ ^ this.state.q;
      this.state.bd = this.state.W & ~this.state.bd;
      this.state.bd = this.state.n ^ this.state.bd;
      this.state.bd = this.state.aI | this.state.bd;
      this.state.bh = this.state.W & this.state.bh;
      this.state.bh = this.state.bg ^ this.state.bh;
      this.state.bU = this.state.bh ^ this.state.bU;
      this.state.p = this.state.bU ^ this.state.p;
      // bU = p XOR N is kept for the aZ step that feeds aB, after the bh form of it has gone into
      // at.
      this.state.bU = this.state.p ^ this.state.N;
      this.state.bh = this.state.bU & this.state.F;
      this.state.bh = this.state.bV ^ this.state.bh;
      this.state.at = this.state.bh ^ this.state.at;
      // bh = p AND NOT aj, so aj OR bh is aj OR p, and bV is (aj OR p) AND NOT N. bg, bh XOR (bh
      // AND NOT N), reduces to bh AND N before the F mask.
      this.state.bh = this.state.p & ~this.state.aj;
      this.state.bV = this.state.aj | this.state.bh;
      this.state.bV = this.state.bV & ~this.state.N;
      this.state.bg = this.state.bh & ~this.state.N;
      this.state.bg = this.state.bh ^ this.state.bg;
      this.state.bg = this.state.bg & this.state.F;
      this.state.n = this.state.bh ^ this.state.N;
      this.state.n = this.state.F & this.state.n;
      this.state.bh = this.state.N | this.state.bh;
      this.state.bJ = this.state.p ^ this.state.aj;
      this.state.bG = this.state.bJ ^ this.state.bG;
      // cd receives p AND NOT N twice; the first copy is folded into aq, and the second is rebuilt
      // into the term later OR-ed with x.
      this.state.cd = this.state.p & ~this.state.N;
      this.state.aq = this.state.cd ^ this.state.aq;
      this.state.aq = this.state.aq & ~this.state.x;
      this.state.cd = this.state.p & ~this.state.N;
      this.state.cd = this.state.bJ ^ this.state.cd;
      this.state.cd = this.state.cd & this.state.F;
      this.state.cd = this.state.bV ^ this.state.cd;
      this.state.cd = this.state.x | this.state.cd;
      this.state.bV = this.state.p | this.state.aj;
      this.state.aZ = this.state.F & ~this.state.bV;
      this.state.aZ = this.state.bU ^ this.state.aZ;
      this.state.aB = this.state.aZ ^ this.state.aB;
      // bV becomes p XOR (N OR p OR aj), which equals (N OR aj) AND NOT p. p=0, N=1 gives 1, and
      // any p=1 gives 0.
      this.state.bV = this.state.N | this.state.bV;
      this.state.bV = this.state.p ^ this.state.bV;
      this.state.aZ = this.state.aj & ~this.state.p;
      // aZ is aj AND NOT p, so aj AND NOT aZ leaves aj AND p; that word is then widened by N,
      // XORed with aZ, masked by F and XORed with bJ before going into ce.
      this.state.bU = this.state.aj & ~this.state.aZ;
      this.state.bU = this.state.N | this.state.bU;
      this.state.bU = this.state.aZ ^ this.state.bU;
      this.state.bU = this.state.F & this.state.bU;
      this.state.bU = this.state.bJ ^ this.state.bU;
      this.state.ce = this.state.bU ^ this.state.ce;
      this.state.ay = this.state.aZ ^ this.state.ay;
      this.state.ay = this.state.ay & ~this.state.x;
      this.state.ay = this.state.bg ^ this.state.ay;
      this.state.ay = this.state.h & ~this.state.ay;
      this.state.ay = this.state.aB ^ this.state.ay;
      this.state.G = this.state.ay ^ this.state.G;
      // ay = G AND NOT q, so aB (G AND NOT ay) is G AND q, the same as bU. aL, (q AND NOT G) OR G,
      // equals q OR G, like bj. These G/q splits are read much later, after y is known.
      this.state.ay = this.state.G & ~this.state.q;
      this.state.aB = this.state.G & ~this.state.ay;
      this.state.bg = this.state.a | this.state.G;
      this.state.bU = this.state.G & this.state.q;
      this.state.bJ = this.state.bU & this.state.a;
      this.state.bj = this.state.q | this.state.G;
      this.state.bq = this.state.q & ~this.state.G;
      this.state.aL = this.state.bq | this.state.G;
      this.state.ci = this.state.q ^ this.state.G;
      this.state.cb = this.state.a | this.state.ci;
      // aZ widens to N OR (aj AND NOT p) and flows through n and bM into Y; Y is masked by NOT aN
      // in the A block.
      this.state.aZ = this.state.N | this.state.aZ;
      this.state.n = this.state.aZ ^ this.state.n;
      this.state.bM = this.state.n ^ this.state.bM;
      this.state.bM = this.state.h & this.state.bM;
      this.state.bM = this.state.ce ^ this.state.bM;
      this.state.Y = this.state.bM ^ this.state.Y;
      this.state.bM = this.state.p & this.state.aj;
      this.state.bh = this.state.bM ^ this.state.bh;
      this.state.bh = this.state.F | this.state.bh;
      this.state.bh = this.state.by ^ this.state.bh;
      this.state.aQ = this.state.bh ^ this.state.aQ;
      this.state.aQ = this.state.aQ & this.state.h;
      this.state.aQ = this.state.at ^ this.state.aQ;
      this.state.C = this.state.aQ ^ this.state.C;
      // C, g and K are split into several masks: aQ = K AND NOT (C OR g), at = C OR K, bh = C OR
      // g. by and ce both become g AND NOT C AND NOT K. at and bh stay until the S terms fold into
      // them.
      this.state.aQ = this.state.C | this.state.g;
      this.state.aQ = this.state.K & ~this.state.aQ;
      this.state.at = this.state.C | this.state.K;
      this.state.bh = this.state.C | this.state.g;
      this.state.by = this.state.g & ~this.state.C;
      this.state.ce = this.state.by & ~this.state.K;
      this.state.by = this.state.by & ~this.state.K;
      this.state.n = this.state.g & ~this.state.C;
      // bM narrows to p AND aj AND NOT N; aq's chain reads both this bM and the later F-masked
      // form before ac absorbs aq.
      this.state.bM = this.state.bM & ~this.state.N;
      this.state.aZ = this.state.bM & this.state.F;
      this.state.aZ = this.state.bG ^ this.state.aZ;
      this.state.aq = this.state.aZ ^ this.state.aq;
      this.state.aq = this.state.h & ~this.state.aq;
      this.state.bM = this.state.F & ~this.state.bM;
      this.state.bM = this.state.bV ^ this.state.bM;
      this.state.cd = this.state.bM ^ this.state.cd;
      this.state.aq = this.state.cd ^ this.state.aq;
      this.state.ac = this.state.aq ^ this.state.ac;
      this.state.aq = this.state.ac & ~this.state.a;
      // t absorbs bd here and then drives a long block with l, af, B, J, d and the incoming aN,
      // aO, bm, bE, bv, ch.
      this.state.bl = this.state.W & ~this.state.bl;
      this.state.bl = this.state.aR ^ this.state.bl;
      this.state.bd = this.state.bl ^ this.state.bd;
      this.state.t = this.state.bd ^ this.state.t;
      this.state.bd = this.state.d & ~this.state.t;
      this.state.bd = this.state.bE ^ this.state.bd;
      this.state.bd = this.state.bd & ~this.state.l;
      this.state.cg = this.state.t | this.state.cg;
      this.state.cg = this.state.aN ^ this.state.cg;
      this.state.cg = this.state.cg ^ this.state.l;
      this.state.bl = this.state.aO & ~this.state.t;
      this.state.bl = this.state.bm ^ this.state.bl;
      this.state.aR = this.state.t | this.state.aN;
      this.state.aR = this.state.d ^ this.state.aR;
      this.state.be = this.state.aR ^ this.state.be;
      this.state.aR = this.state.J & ~this.state.t;
      this.state.aR = this.state.aO ^ this.state.aR;
      this.state.aR = this.state.aR & this.state.l;
      this.state.cd = this.state.t | this.state.J;
      this.state.cd = this.state.aN ^ this.state.cd;
      this.state.cd = this.state.l | this.state.cd;
      this.state.bM = this.state.t | this.state.J;
      this.state.bV = this.state.bm ^ this.state.t;
      this.state.bV = this.state.l & ~this.state.bV;
      this.state.bV = this.state.bM ^ this.state.bV;
      this.state.bV = this.state.af | this.state.bV;
      this.state.bM = this.state.d & ~this.state.t;
      this.state.bM = this.state.l | this.state.bM;
      // bE XOR (bE AND NOT t) leaves bE AND t. bE=1100 and t=1010 gives bE&~t=0100, and 1100^0100
      // = 1000. This aZ seeds bw, bd, aR and cf.
      this.state.aZ = this.state.bE & ~this.state.t;
      this.state.aZ = this.state.bE ^ this.state.aZ;
      this.state.bw = this.state.aZ ^ this.state.bw;
      this.state.bw = this.state.af | this.state.bw;
      this.state.bd = this.state.aZ ^ this.state.bd;
      this.state.bd = this.state.af | this.state.bd;
      this.state.aR = this.state.aZ ^ this.state.aR;
      this.state.aR = this.state.aR & ~this.state.af;
      this.state.aR = this.state.t ^ this.state.aR;
      this.state.aR = this.state.B & ~this.state.aR;
      this.state.cf = this.state.aZ ^ this.state.cf;
      this.state.aZ = this.state.l | this.state.t;
      this.state.bV = this.state.aZ ^ this.state.bV;
      this.state.bV = this.state.B & ~this.state.bV;
      this.state.aZ = this.state.bm & ~this.state.t;
      this.state.aZ = this.state.J ^ this.state.aZ;
      this.state.aZ = this.state.aZ & this.state.l;
      this.state.aZ = this.state.J ^ this.state.aZ;
      this.state.aZ = this.state.af | this.state.aZ;
      this.state.bG = this.state.t | this.state.aN;
      // bE is rebuilt from aO only after its incoming value was read for bd and aZ; moving this
      // earlier would change both.
      this.state.bE = this.state.bE & ~this.state.t;
      this.state.bE = this.state.aO ^ this.state.bE;
      this.state.ax = this.state.bE ^ this.state.ax;
      this.state.ax = this.state.ax & ~this.state.af;
      this.state.ax = this.state.cg ^ this.state.ax;
      this.state.cg = this.state.bv & ~this.state.t;
      this.state.cg = this.state.d ^ this.state.cg;
      this.state.cg = this.state.cg & this.state.l;
      this.state.cg = this.state.bG ^ this.state.cg;
      this.state.bw = this.state.cg ^ this.state.bw;
      // bm is rebuilt first, and then aN is rebuilt from NOT bm. The incoming aN was already
      // consumed by the cg, aR, cd and bG terms, so this order keeps those on the old value.
      this.state.bm = this.state.bm & ~this.state.t;
      this.state.bm = this.state.aN ^ this.state.bm;
      this.state.aN = this.state.l & ~this.state.bm;
      this.state.aN = this.state.bl ^ this.state.aN;
      this.state.aZ = this.state.aN ^ this.state.aZ;
      this.state.bV = this.state.aZ ^ this.state.bV;
      // Q and M each receive a single XOR update here; Q is then used as a mask throughout the A
      // block.
      this.state.Q = this.state.bV ^ this.state.Q;
      this.state.bM = this.state.bm ^ this.state.bM;
      this.state.bd = this.state.bM ^ this.state.bd;
      this.state.aR = this.state.bd ^ this.state.aR;
      this.state.M = this.state.aR ^ this.state.M;
      this.state.ch = this.state.t | this.state.ch;
      this.state.ch = this.state.bv ^ this.state.ch;
      this.state.cd = this.state.ch ^ this.state.cd;
      this.state.cd = this.state.cd & ~this.state.af;
      this.state.cd = this.state.cf ^ this.state.cd;
      this.state.cd = this.state.B & ~this.state.cd;
      this.state.cd = this.state.bw ^ this.state.cd;
      // y absorbs cd and becomes the pivot for a block combining it with c, bF, bT, G and a.
      this.state.y = this.state.cd ^ this.state.y;
      this.state.cd = this.state.c | this.state.y;
      this.state.aP = this.state.cd ^ this.state.aP;
      this.state.cc = this.state.aP ^ this.state.cc;
      this.state.cc = this.state.G & ~this.state.cc;
      this.state.cd = this.state.bF | this.state.cd;
      this.state.cd = this.state.bT | this.state.cd;
      // aL still holds q OR G, so G XOR (y AND aL) flips G wherever y and q OR G are both 1.
      this.state.aL = this.state.y & this.state.aL;
      this.state.aL = this.state.G ^ this.state.aL;
      this.state.bw = this.state.bF | this.state.y;
      this.state.cf = this.state.y & this.state.bq;
      this.state.bv = this.state.c ^ this.state.y;
      this.state.aR = this.state.bT | this.state.bv;
      this.state.bd = this.state.bv & ~this.state.bF;
      this.state.bd = this.state.c ^ this.state.bd;
      this.state.bM = this.state.bv ^ this.state.bF;
      this.state.bm = this.state.bv & ~this.state.bF;
      this.state.bV = this.state.y & this.state.G;
      this.state.bV = this.state.a | this.state.bV;
      this.state.bV = this.state.aL ^ this.state.bV;
      // aL is reused as c AND NOT y, and aZ as y AND c; both reach cd, aL, aP and aR only through
      // XOR chains masked by bT and G.
      this.state.aL = this.state.c & ~this.state.y;
      this.state.aZ = this.state.aL & ~this.state.bF;
      this.state.aZ = this.state.aZ & ~this.state.bT;
      this.state.cd = this.state.aL ^ this.state.cd;
      this.state.cd = this.state.G & ~this.state.cd;
      this.state.aN = this.state.aL | this.state.y;
      this.state.bl = this.state.aN ^ this.state.bF;
      this.state.aZ = this.state.bl ^ this.state.aZ;
      this.state.aL = this.state.aL & ~this.state.bT;
      this.state.aL = this.state.aP ^ this.state.aL;
      this.state.aL = this.state.G & this.state.aL;
      this.state.aL = this.state.aZ ^ this.state.aL;
      this.state.aZ = this.state.y & this.state.c;
      this.state.aP = this.state.aZ & ~this.state.bT;
      this.state.aP = this.state.bd ^ this.state.aP;
      this.state.aP = this.state.G & ~this.state.aP;
      this.state.bl = this.state.aZ & ~this.state.bF;
      this.state.bl = this.state.aZ ^ this.state.bl;
      this.state.aR = this.state.bl ^ this.state.aR;
      this.state.aR = this.state.G & ~this.state.aR;
      this.state.bl = this.state.bl & ~this.state.bT;
      this.state.bl = this.state.bw ^ this.state.bl;
      this.state.aP = this.state.bl ^ this.state.aP;
      this.state.aZ = this.state.bT | this.state.aZ;
      this.state.aZ = this.state.bM ^ this.state.aZ;
      this.state.cd = this.state.aZ ^ this.state.cd;
      // ci still holds q XOR G, so aZ becomes q XOR G XOR y, the base of bM and bU further down.
      this.state.aZ = this.state.ci ^ this.state.y;
      this.state.bM = this.state.y & ~this.state.bq;
      this.state.bM = this.state.bU ^ this.state.bM;
      this.state.bl = this.state.y & this.state.bU;
      this.state.cb = this.state.bl ^ this.state.cb;
      this.state.bl = this.state.y & ~this.state.bF;
      // bK still holds bF OR c, so y XOR bK flips that OR under y before bT AND NOT bK feeds aR.
      this.state.bK = this.state.y ^ this.state.bK;
      this.state.bw = this.state.bT & ~this.state.bK;
      this.state.bw = this.state.bd ^ this.state.bw;
      this.state.aR = this.state.bw ^ this.state.aR;
      this.state.bw = this.state.y & ~this.state.ci;
      this.state.bw = this.state.ci ^ this.state.bw;
      this.state.bj = this.state.y & ~this.state.bj;
      this.state.bj = this.state.bq ^ this.state.bj;
      // bd = y AND NOT c, so y AND NOT bd is y AND c. With y=1100 and c=1010, bd is 0100, and cg
      // is 1000.
      this.state.bd = this.state.y & ~this.state.c;
      this.state.cg = this.state.y & ~this.state.bd;
      this.state.bG = this.state.bF | this.state.cg;
      this.state.bG = this.state.bv ^ this.state.bG;
      this.state.bG = this.state.bG & ~this.state.bT;
      this.state.bG = this.state.bK ^ this.state.bG;
      this.state.cc = this.state.bG ^ this.state.cc;
      this.state.bm = this.state.cg ^ this.state.bm;
      this.state.bl = this.state.cg ^ this.state.bl;
      // bd XOR (bd AND NOT bF) is bd AND bF, and the next bK, bd XOR (bF OR bd), is bF AND NOT bd;
      // the two split bF cleanly by bd.
      this.state.cg = this.state.bd & ~this.state.bF;
      this.state.cg = this.state.bd ^ this.state.cg;
      this.state.bG = this.state.G & ~this.state.cg;
      this.state.bK = this.state.bF | this.state.bd;
      this.state.bK = this.state.bd ^ this.state.bK;
      this.state.bK = this.state.bT & ~this.state.bK;
      this.state.bK = this.state.bv ^ this.state.bK;
      this.state.bG = this.state.bK ^ this.state.bG;
      this.state.bK = this.state.bT | this.state.bd;
      this.state.bK = this.state.bl ^ this.state.bK;
      this.state.bK = this.state.G & this.state.bK;
      this.state.bK = this.state.cg ^ this.state.bK;
      this.state.bd = this.state.bF | this.state.bd;
      this.state.bd = this.state.aN ^ this.state.bd;
      this.state.bd = this.state.bT | this.state.bd;
      this.state.bd = this.state.bm ^ this.state.bd;
      // bd is finished by XOR with G; it is read once more as the base of L's update in the O
      // step.
      this.state.bd = this.state.bd ^ this.state.G;
      // ay (G AND NOT q) and aB (G AND q) are still the words from the G/q split, now combined
      // with y and a into bm, aN, bj, aB and cf.
      this.state.bm = this.state.y & ~this.state.ay;
      this.state.bm = this.state.aB ^ this.state.bm;
      this.state.aN = this.state.a | this.state.bm;
      this.state.aN = this.state.bj ^ this.state.aN;
      this.state.bm = this.state.a | this.state.bm;
      this.state.bm = this.state.ay ^ this.state.bm;
      this.state.bj = this.state.y & ~this.state.G;
      this.state.bj = this.state.bq ^ this.state.bj;
      this.state.bj = this.state.a | this.state.bj;
      this.state.bj = this.state.bM ^ this.state.bj;
      this.state.aB = this.state.y & ~this.state.aB;
      this.state.aB = this.state.ci ^ this.state.aB;
      this.state.aB = this.state.a | this.state.aB;
      this.state.aB = this.state.cf ^ this.state.aB;
      // cf = G XOR (y AND NOT G), which is G OR y, since the two terms never overlap.
      this.state.cf = this.state.y & ~this.state.G;
      this.state.cf = this.state.G ^ this.state.cf;
      this.state.ci = this.state.cf & ~this.state.a;
      this.state.ci = this.state.y ^ this.state.ci;
      this.state.cf = this.state.a | this.state.cf;
      // ay becomes G XOR (y AND G AND NOT q), that is, G AND NOT (y AND NOT q).
      this.state.ay = this.state.y & this.state.ay;
      this.state.ay = this.state.G ^ this.state.ay;
      this.state.cf = this.state.ay ^ this.state.cf;
      this.state.bM = this.state.a | this.state.ay;
      this.state.bM = this.state.aZ ^ this.state.bM;
      this.state.bq = this.state.y & ~this.state.G;
      this.state.bq = this.state.a | this.state.bq;
      this.state.bq = this.state.bw ^ this.state.bq;
      // bU still holds G AND q, so it narrows to y AND G AND q before the XOR with q and the mask
      // by a.
      this.state.bU = this.state.y & this.state.bU;
      this.state.bU = this.state.q ^ this.state.bU;
      this.state.bU = this.state.a & this.state.bU;
      this.state.bU = this.state.aZ ^ this.state.bU;
      this.state.aJ = this.state.ch ^ this.state.aJ;
      this.state.aJ = this.state.af | this.state.aJ;
      this.state.aJ = this.state.be ^ this.state.aJ;
      this.state.aJ = this.state.aJ & this.state.B;
      this.state.aJ = this.state.ax ^ this.state.aJ;
      // S absorbs aJ and is split against g, C and K. aJ = S AND NOT g and ax = g AND NOT S start
      // two chains that meet in ax and ch.
      this.state.S = this.state.aJ ^ this.state.S;
      this.state.aJ = this.state.S & ~this.state.g;
      this.state.ax = this.state.g & ~this.state.S;
      // ax XOR (ax AND NOT C) leaves ax AND C, so be is g AND NOT S AND C AND NOT K.
      this.state.be = this.state.ax & ~this.state.C;
      this.state.be = this.state.ax ^ this.state.be;
      this.state.be = this.state.be & ~this.state.K;
      this.state.ax = this.state.ax & ~this.state.C;
      this.state.ax = this.state.aJ ^ this.state.ax;
      this.state.ch = this.state.ax & ~this.state.K;
      this.state.ax = this.state.ax & ~this.state.K;
      // aZ = S XOR g, and cg = S AND g; bl (g AND NOT cg) is g AND NOT S. at still holds C OR K
      // from the earlier C split and absorbs bl here.
      this.state.aZ = this.state.S ^ this.state.g;
      this.state.bw = this.state.aZ & ~this.state.C;
      this.state.cg = this.state.S & this.state.g;
      this.state.bl = this.state.g & ~this.state.cg;
      this.state.at = this.state.bl ^ this.state.at;
      this.state.bv = this.state.C | this.state.bl;
      this.state.bv = this.state.aJ ^ this.state.bv;
      this.state.bv = this.state.bv ^ this.state.K;
      this.state.bh = this.state.bl ^ this.state.bh;
      this.state.bE = this.state.bh & ~this.state.K;
      this.state.ax = this.state.bh ^ this.state.ax;
      this.state.n = this.state.cg ^ this.state.n;
      this.state.ce = this.state.n ^ this.state.ce;
      this.state.aO = this.state.cg & ~this.state.C;
      this.state.aO = this.state.aO & ~this.state.K;
      this.state.aO = this.state.bl ^ this.state.aO;
      this.state.bl = this.state.C | this.state.cg;
      // ap = g OR S. bt = ap XOR (C OR ap) equals C AND NOT ap before K is XORed in.
      this.state.ap = this.state.g | this.state.S;
      this.state.bk = this.state.ap & ~this.state.C;
      this.state.bt = this.state.C | this.state.ap;
      this.state.bt = this.state.ap ^ this.state.bt;
      this.state.bt = this.state.bt ^ this.state.K;
      this.state.ah = this.state.C | this.state.ap;
      this.state.ah = this.state.aJ ^ this.state.ah;
      // au still holds g OR K from the K step, and that OR is combined here with the ah chain.
      this.state.au = this.state.ah ^ this.state.au;
      this.state.ah = this.state.ap & ~this.state.C;
      this.state.ah = this.state.cg ^ this.state.ah;
      this.state.ah = this.state.ah & ~this.state.K;
      // (g OR S) AND NOT g gives S AND NOT g again, the same word aJ held before it was consumed.
      this.state.aJ = this.state.ap & ~this.state.g;
      this.state.ch = this.state.aJ ^ this.state.ch;
      this.state.bw = this.state.aJ ^ this.state.bw;
      this.state.by = this.state.bw ^ this.state.by;
      this.state.bw = this.state.K & ~this.state.bw;
      this.state.bw = this.state.bh ^ this.state.bw;
      this.state.bh = this.state.C | this.state.aJ;
      this.state.bh = this.state.cg ^ this.state.bh;
      this.state.bE = this.state.bh ^ this.state.bE;
      this.state.bk = this.state.aJ ^ this.state.bk;
      this.state.bk = this.state.K | this.state.bk;
      this.state.bk = this.state.n ^ this.state.bk;
      this.state.ap = this.state.C | this.state.ap;
      this.state.ap = this.state.aZ ^ this.state.ap;
      this.state.ah = this.state.ap ^ this.state.ah;
      // W is rebuilt from the incoming aA and ar and folds into b through aI; aA and ar are reused
      // as temporaries soon after.
      this.state.W = this.state.aA & this.state.W;
      this.state.W = this.state.ar ^ this.state.W;
      this.state.aI = this.state.W | this.state.aI;
      this.state.aI = this.state.bB ^ this.state.aI;
      this.state.b = this.state.aI ^ this.state.b;
      // aI = r AND b, so bB (r AND NOT aI) is r AND NOT b before it is widened by z and masked by
      // H.
      this.state.aI = this.state.r & this.state.b;
      this.state.bB = this.state.r & ~this.state.aI;
      this.state.bB = this.state.z | this.state.bB;
      this.state.bB = this.state.H & this.state.bB;
      this.state.av = this.state.aI ^ this.state.av;
      this.state.av = this.state.H & ~this.state.av;
      this.state.bD = this.state.av ^ this.state.bD;
      this.state.bD = this.state.al | this.state.bD;
      // av = aI XOR (aI AND NOT z) leaves aI AND z, that is, r AND b AND z; the next two lines
      // split it by H into aI and av.
      this.state.av = this.state.aI & ~this.state.z;
      this.state.av = this.state.aI ^ this.state.av;
      this.state.aI = this.state.H & this.state.av;
      this.state.av = this.state.H & ~this.state.av;
      // W is reused as b XOR r. aA, W XOR (z OR W), becomes z AND NOT W, and ap, W XOR (W AND NOT
      // z), becomes W AND z.
      this.state.W = this.state.b ^ this.state.r;
      this.state.ar = this.state.z | this.state.W;
      this.state.aA = this.state.z | this.state.W;
      this.state.aA = this.state.W ^ this.state.aA;
      this.state.aA = this.state.H & ~this.state.aA;
      this.state.ap = this.state.W & ~this.state.z;
      this.state.ap = this.state.W ^ this.state.ap;
      this.state.aI = this.state.ap ^ this.state.aI;
      this.state.bB = this.state.ap ^ this.state.bB;
      // aH still holds r AND NOT z from the start of the pass and now absorbs b XOR r.
      this.state.aH = this.state.W ^ this.state.aH;
      this.state.aA = this.state.aH ^ this.state.aA;
      this.state.aA = this.state.j | this.state.aA;
      this.state.aA = this.state.bB ^ this.state.aA;
      this.state.aA = this.state.al | this.state.aA;
      this.state.bB = this.state.H & this.state.aH;
      this.state.aH = this.state.aH & ~this.state.H;
      this.state.W = this.state.z | this.state.W;
      this.state.W = this.state.b ^ this.state.W;
      this.state.ap = this.state.b & ~this.state.r;
      this.state.ap = this.state.ap ^ this.state.z;
      this.state.aH = this.state.ap ^ this.state.aH;
      this.state.aZ = this.state.z | this.state.b;
      this.state.aZ = this.state.H & ~this.state.aZ;
      this.state.aZ = this.state.W ^ this.state.aZ;
      this.state.aZ = this.state.aZ & ~this.state.j;
      // W = b OR r, and masking by NOT r leaves b AND NOT r. b=1, r=1 gives 0, and b=1, r=0 gives
      // 1.
      this.state.W = this.state.b | this.state.r;
      this.state.n = this.state.H & this.state.W;
      this.state.n = this.state.ap ^ this.state.n;
      this.state.aZ = this.state.n ^ this.state.aZ;
      this.state.W = this.state.W & ~this.state.r;
      this.state.bB = this.state.W ^ this.state.bB;
      this.state.bB = this.state.j | this.state.bB;
      this.state.bB = this.state.aI ^ this.state.bB;
      this.state.bB = this.state.al & this.state.bB;
      this.state.an = this.state.b | this.state.an;
      this.state.an = this.state.aT ^ this.state.an;
      // ai absorbs an and is combined with w, M, aa and the C, g, S masks built above; the results
      // land in d, x and f.
      this.state.ai = this.state.an ^ this.state.ai;
      this.state.an = this.state.M | this.state.ai;
      this.state.by = this.state.ai & ~this.state.by;
      this.state.by = this.state.ax ^ this.state.by;
      this.state.at = this.state.ai & this.state.at;
      this.state.at = this.state.be ^ this.state.at;
      this.state.at = this.state.at | this.state.aa;
      this.state.be = this.state.ai & ~this.state.w;
      this.state.ax = this.state.w | this.state.be;
      this.state.aQ = this.state.ai & ~this.state.aQ;
      this.state.aQ = this.state.bE ^ this.state.aQ;
      this.state.bl = this.state.ai & ~this.state.bl;
      this.state.bl = this.state.ch ^ this.state.bl;
      this.state.bl = this.state.aa | this.state.bl;
      this.state.ch = this.state.w | this.state.ai;
      this.state.aO = this.state.ai & this.state.aO;
      this.state.aO = this.state.bv ^ this.state.aO;
      this.state.at = this.state.aO ^ this.state.at;
      this.state.d = this.state.at ^ this.state.d;
      this.state.ah = this.state.ai & ~this.state.ah;
      this.state.ah = this.state.bw ^ this.state.ah;
      this.state.bl = this.state.ah ^ this.state.bl;
      // bl takes one more XOR with r here and then reaches bE and cc.
      this.state.bl = this.state.bl ^ this.state.r;
      this.state.ah = this.state.ai & this.state.w;
      this.state.bw = this.state.w & ~this.state.ai;
      this.state.at = this.state.M & ~this.state.bw;
      this.state.aO = this.state.w & ~this.state.bw;
      this.state.au = this.state.ai & this.state.au;
      this.state.au = this.state.bt ^ this.state.au;
      this.state.au = this.state.aa | this.state.au;
      this.state.au = this.state.aQ ^ this.state.au;
      this.state.x = this.state.au ^ this.state.x;
      this.state.ce = this.state.ai & this.state.ce;
      this.state.ce = this.state.bk ^ this.state.ce;
      this.state.ce = this.state.ce & ~this.state.aa;
      this.state.ce = this.state.by ^ this.state.ce;
      this.state.f = this.state.ce ^ this.state.f;
      // ce is reused as ai XOR w once its accumulated value has been folded into f.
      this.state.ce = this.state.ai ^ this.state.w;
      this.state.bx = this.state.b | this.state.bx;
      this.state.bx = this.state.aC ^ this.state.bx;
      this.state.k = this.state.bx ^ this.state.k;
      // bx = r XOR (b AND NOT z) goes into av. bx is then rebuilt as b XOR (z OR b), which is z
      // AND NOT b.
      this.state.bx = this.state.b & ~this.state.z;
      this.state.bx = this.state.r ^ this.state.bx;
      this.state.av = this.state.bx ^ this.state.av;
      this.state.bx = this.state.z | this.state.b;
      this.state.bx = this.state.b ^ this.state.bx;
      this.state.aC = this.state.H & ~this.state.bx;
      this.state.aC = this.state.ar ^ this.state.aC;
      this.state.aC = this.state.j | this.state.aC;
      this.state.bH = this.state.b | this.state.bH;
      this.state.bH = this.state.bW ^ this.state.bH;
      // i absorbs bH and masks the bV, cb, ay, bq, cf, ci and bg chains that update P, B, F and
      // aG.
      this.state.i = this.state.bH ^ this.state.i;
      this.state.bV = this.state.i & this.state.bV;
      this.state.bV = this.state.bm ^ this.state.bV;
      this.state.bV = this.state.ak & this.state.bV;
      this.state.cb = this.state.i & this.state.cb;
      this.state.cb = this.state.aB ^ this.state.cb;
      this.state.cb = this.state.cb | this.state.ak;
      this.state.ay = this.state.i & this.state.ay;
      this.state.ay = this.state.bJ ^ this.state.ay;
      this.state.ay = this.state.ak | this.state.ay;
      this.state.bq = this.state.i & this.state.bq;
      this.state.bq = this.state.aN ^ this.state.bq;
      this.state.bq = this.state.bq & ~this.state.ak;
      this.state.cf = this.state.i & this.state.cf;
      this.state.cf = this.state.bj ^ this.state.cf;
      this.state.ay = this.state.cf ^ this.state.ay;
      this.state.P = this.state.ay ^ this.state.P;
      this.state.ci = this.state.i & ~this.state.ci;
      this.state.ci = this.state.bM ^ this.state.ci;
      this.state.cb = this.state.ci ^ this.state.cb;
      this.state.B = this.state.cb ^ this.state.B;
      // cb = f XOR (f AND NOT B) is f AND B; bM, ay and cf split f and B further into OR, XOR and
      // AND NOT.
      this.state.cb = this.state.f & ~this.state.B;
      this.state.cb = this.state.f ^ this.state.cb;
      this.state.bM = this.state.B | this.state.f;
      this.state.ay = this.state.f ^ this.state.B;
      this.state.cf = this.state.f & ~this.state.B;
      this.state.bV = this.state.ci ^ this.state.bV;
      this.state.F = this.state.bV ^ this.state.F;
      this.state.bg = this.state.i & this.state.bg;
      this.state.bg = this.state.bU ^ this.state.bg;
      this.state.bq = this.state.bg ^ this.state.bq;
      this.state.aG = this.state.bq ^ this.state.aG;
      this.state.bq = this.state.f | this.state.aG;
      this.state.bg = this.state.f & ~this.state.aG;
      this.state.am = this.state.am & ~this.state.b;
      this.state.am = this.state.bP ^ this.state.am;
      this.state.ag = this.state.am ^ this.state.ag;
      // With aN = ag AND NOT I, bJ (ag AND NOT aN) is ag AND I, while ci and bj both equal ag OR
      // I.
      this.state.am = this.state.Q & this.state.ag;
      this.state.bP = this.state.I ^ this.state.ag;
      this.state.bU = this.state.Q & this.state.bP;
      this.state.bV = this.state.I & ~this.state.ag;
      this.state.ci = this.state.ag | this.state.bV;
      this.state.bj = this.state.I | this.state.ag;
      this.state.aN = this.state.ag & ~this.state.I;
      this.state.bJ = this.state.ag & ~this.state.aN;
      this.state.aB = this.state.Y & ~this.state.aN;
      this.state.bm = this.state.b & ~this.state.z;
      this.state.bH = this.state.bm & ~this.state.H;
      this.state.bH = this.state.j | this.state.bH;
      this.state.bH = this.state.aH ^ this.state.bH;
      this.state.bD = this.state.bH ^ this.state.bD;
      // O absorbs bD and masks bK, aL, aR and aP, whose results update p, L and t in turn.
      this.state.O = this.state.bD ^ this.state.O;
      this.state.bK = this.state.O & ~this.state.bK;
      this.state.bK = this.state.bG ^ this.state.bK;
      this.state.p = this.state.bK ^ this.state.p;
      this.state.bK = this.state.p & ~this.state.x;
      this.state.bG = this.state.F | this.state.p;
      this.state.bD = this.state.p & this.state.x;
      this.state.aL = this.state.O & ~this.state.aL;
      this.state.aL = this.state.cc ^ this.state.aL;
      this.state.aL = this.state.aL ^ this.state.b;
      this.state.cc = this.state.aL & this.state.bl;
      this.state.aR = this.state.O & ~this.state.aR;
      this.state.aR = this.state.bd ^ this.state.aR;
      this.state.L = this.state.aR ^ this.state.L;
      this.state.aR = this.state.L & ~this.state.f;
      this.state.bd = this.state.f | this.state.L;
      this.state.aP = this.state.O & this.state.aP;
      this.state.aP = this.state.cd ^ this.state.aP;
      this.state.t = this.state.aP ^ this.state.t;
      this.state.aP = this.state.t & ~this.state.B;
      this.state.cd = this.state.B | this.state.t;
      this.state.bm = this.state.H & this.state.bm;
      this.state.bm = this.state.bx ^ this.state.bm;
      this.state.bm = this.state.j | this.state.bm;
      this.state.bm = this.state.av ^ this.state.bm;
      this.state.bB = this.state.bm ^ this.state.bB;
      // A absorbs bB and drives the largest remaining block, combined with I, ag, Q, Y, e, bF, c
      // and bb.
      this.state.A = this.state.bB ^ this.state.A;
      this.state.bB = this.state.A & ~this.state.bj;
      this.state.bB = this.state.Q & this.state.bB;
      this.state.av = this.state.A & ~this.state.ag;
      this.state.av = this.state.Q | this.state.av;
      this.state.bj = this.state.bj ^ this.state.A;
      this.state.bB = this.state.bj ^ this.state.bB;
      this.state.bx = this.state.A & this.state.I;
      this.state.bx = this.state.ag ^ this.state.bx;
      this.state.bx = this.state.Q & this.state.bx;
      this.state.bH = this.state.A & ~this.state.aN;
      this.state.bH = this.state.bV ^ this.state.bH;
      this.state.aH = this.state.Q & this.state.bH;
      this.state.aH = this.state.bJ ^ this.state.aH;
      this.state.bW = this.state.A & this.state.ci;
      this.state.bW = this.state.I ^ this.state.bW;
      this.state.am = this.state.bW ^ this.state.am;
      this.state.am = this.state.Y & this.state.am;
      // bW = bF OR A, then c OR bW, then A XOR that, giving (c OR bF) AND NOT A.
      this.state.bW = this.state.bF | this.state.A;
      this.state.ar = this.state.c | this.state.bW;
      this.state.bW = this.state.c | this.state.bW;
      this.state.bW = this.state.A ^ this.state.bW;
      this.state.by = this.state.A & ~this.state.I;
      this.state.by = this.state.bP ^ this.state.by;
      this.state.bk = this.state.Q & this.state.by;
      this.state.by = this.state.by & ~this.state.Q;
      this.state.au = this.state.A & ~this.state.bJ;
      this.state.au = this.state.ag ^ this.state.au;
      this.state.aQ = this.state.A & this.state.bF;
      this.state.bt = this.state.aQ & ~this.state.I;
      this.state.bt = this.state.bo ^ this.state.bt;
      this.state.bt = this.state.bt & ~this.state.bb;
      this.state.bv = this.state.aQ & ~this.state.c;
      this.state.bE = this.state.aQ ^ this.state.c;
      this.state.bE = this.state.bE | this.state.I;
      this.state.bE = this.state.aQ ^ this.state.bE;
      this.state.bE = this.state.bb | this.state.bE;
      this.state.aT = this.state.A & ~this.state.aN;
      this.state.aT = this.state.aN ^ this.state.aT;
      this.state.aT = this.state.aT & ~this.state.Q;
      this.state.aT = this.state.bH ^ this.state.aT;
      this.state.aB = this.state.aT ^ this.state.aB;
      this.state.aT = this.state.bF ^ this.state.A;
      this.state.ar = this.state.aT ^ this.state.ar;
      this.state.bH = this.state.I & this.state.ar;
      this.state.bH = this.state.bb | this.state.bH;
      this.state.ar = this.state.I & ~this.state.ar;
      this.state.aI = this.state.c | this.state.aT;
      this.state.W = this.state.aI | this.state.I;
      this.state.W = this.state.bW ^ this.state.W;
      this.state.bE = this.state.W ^ this.state.bE;
      this.state.bE = this.state.k & this.state.bE;
      this.state.aI = this.state.aI & ~this.state.I;
      this.state.W = this.state.A & ~this.state.bF;
      this.state.aS = this.state.W ^ this.state.aS;
      this.state.aS = this.state.aS & ~this.state.bb;
      this.state.bW = this.state.W ^ this.state.c;
      this.state.W = this.state.A & ~this.state.W;
      this.state.W = this.state.c | this.state.W;
      this.state.W = this.state.aQ ^ this.state.W;
      this.state.W = this.state.I & ~this.state.W;
      this.state.W = this.state.aT ^ this.state.W;
      this.state.n = this.state.A & this.state.aN;
      this.state.n = this.state.aN ^ this.state.n;
      this.state.n = this.state.Q & ~this.state.n;
      this.state.n = this.state.bj ^ this.state.n;
      this.state.am = this.state.n ^ this.state.am;
      this.state.n = this.state.A & ~this.state.I;
      this.state.n = this.state.ag ^ this.state.n;
      this.state.by = this.state.n ^ this.state.by;
      this.state.by = this.state.Y & ~this.state.by;
      this.state.bj = this.state.Q & ~this.state.n;
      this.state.bj = this.state.au ^ this.state.bj;
      this.state.bj = this.state.Y & this.state.bj;
      this.state.au = this.state.A & ~this.state.bP;
      this.state.au = this.state.bP ^ this.state.au;
      this.state.bU = this.state.au ^ this.state.bU;
      this.state.bU = this.state.Y & ~this.state.bU;
      this.state.bU = this.state.aH ^ this.state.bU;
      this.state.bU = this.state.e | this.state.bU;
      this.state.au = this.state.Q & ~this.state.au;
      this.state.aH = this.state.A & ~this.state.bV;
      this.state.aH = this.state.bP ^ this.state.aH;
      this.state.aH = this.state.Q | this.state.aH;
      this.state.aH = this.state.n ^ this.state.aH;
      this.state.bj = this.state.aH ^ this.state.bj;
      this.state.bU = this.state.bj ^ this.state.bU;
      // h is updated a second time in this pass; bG (F OR p) is masked by the new h, not the one
      // used earlier.
      this.state.h = this.state.bU ^ this.state.h;
      this.state.bG = this.state.h & this.state.bG;
      this.state.bU = this.state.A & ~this.state.I;
      this.state.bU = this.state.bJ ^ this.state.bU;
      this.state.bJ = this.state.Q & ~this.state.bU;
      this.state.bJ = this.state.bU ^ this.state.bJ;
      this.state.bU = this.state.A & this.state.ag;
      this.state.bU = this.state.bP ^ this.state.bU;
      this.state.bP = this.state.Q & this.state.bU;
      this.state.bP = this.state.I ^ this.state.bP;
      this.state.bP = this.state.Y & this.state.bP;
      this.state.bP = this.state.bx ^ this.state.bP;
      this.state.bP = this.state.e | this.state.bP;
      this.state.av = this.state.bU ^ this.state.av;
      this.state.by = this.state.av ^ this.state.by;
      this.state.bP = this.state.by ^ this.state.bP;
      this.state.v = this.state.bP ^ this.state.v;
      // bP = L AND NOT v, so L AND NOT bP is L AND v; bd still holds f OR L and absorbs bP.
      this.state.bP = this.state.L & ~this.state.v;
      this.state.by = this.state.L & ~this.state.bP;
      this.state.bd = this.state.bP ^ this.state.bd;
      this.state.bd = this.state.bd & ~this.state.aG;
      this.state.bd = this.state.v ^ this.state.bd;
      this.state.av = this.state.f | this.state.bP;
      this.state.av = this.state.L ^ this.state.av;
      this.state.av = this.state.aG | this.state.av;
      this.state.bU = this.state.f | this.state.bP;
      this.state.bx = this.state.bP & ~this.state.f;
      this.state.bj = this.state.v & ~this.state.L;
      this.state.aH = this.state.f | this.state.bj;
      this.state.n = this.state.f | this.state.bj;
      this.state.n = this.state.by ^ this.state.n;
      this.state.by = this.state.L | this.state.bj;
      this.state.aH = this.state.by ^ this.state.aH;
      this.state.aH = this.state.aG | this.state.aH;
      this.state.by = this.state.by & ~this.state.f;
      this.state.by = this.state.v ^ this.state.by;
      this.state.aH = this.state.by ^ this.state.aH;
      this.state.bj = this.state.bj & ~this.state.f;
      this.state.bj = this.state.bP ^ this.state.bj;
      this.state.bg = this.state.bj ^ this.state.bg;
      this.state.bj = this.state.L | this.state.v;
      this.state.aR = this.state.bj ^ this.state.aR;
      this.state.bj = this.state.aG & ~this.state.aR;
      this.state.bj = this.state.v ^ this.state.bj;
      this.state.av = this.state.aR ^ this.state.av;
      this.state.aR = this.state.v ^ this.state.f;
      this.state.bP = this.state.aR | this.state.aG;
      this.state.bP = this.state.bx ^ this.state.bP;
      this.state.aR = this.state.aR | this.state.aG;
      this.state.aR = this.state.n ^ this.state.aR;
      this.state.n = this.state.v ^ this.state.L;
      this.state.bU = this.state.n ^ this.state.bU;
      this.state.bq = this.state.bU ^ this.state.bq;
      this.state.bU = this.state.A & this.state.ci;
      this.state.au = this.state.bU ^ this.state.au;
      this.state.au = this.state.Y & this.state.au;
      this.state.au = this.state.bB ^ this.state.au;
      this.state.au = this.state.au & ~this.state.e;
      this.state.au = this.state.aB ^ this.state.au;
      // af is updated a second time. au and aB both receive af AND NOT P, and bB, bU and by all
      // receive af AND P.
      this.state.af = this.state.au ^ this.state.af;
      this.state.au = this.state.af & ~this.state.P;
      this.state.aB = this.state.af & ~this.state.P;
      this.state.bB = this.state.af & this.state.P;
      this.state.bU = this.state.af & this.state.P;
      this.state.n = this.state.af & this.state.d;
      this.state.bx = this.state.P ^ this.state.af;
      this.state.bx = this.state.d & this.state.bx;
      this.state.by = this.state.af & this.state.P;
      this.state.ci = this.state.A & this.state.ci;
      this.state.ci = this.state.bV ^ this.state.ci;
      this.state.bk = this.state.ci ^ this.state.bk;
      this.state.bk = this.state.Y & ~this.state.bk;
      this.state.bk = this.state.bJ ^ this.state.bk;
      this.state.bk = this.state.bk & ~this.state.e;
      this.state.bk = this.state.am ^ this.state.bk;
      this.state.V = this.state.bk ^ this.state.V;
      // bk = bF AND NOT A, so bk OR A is bF OR A; am and bk both feed the bJ, bv and bL chains
      // that end in N.
      this.state.bk = this.state.bF & ~this.state.A;
      this.state.am = this.state.bk | this.state.A;
      this.state.bJ = this.state.am & ~this.state.c;
      this.state.bJ = this.state.bF ^ this.state.bJ;
      this.state.aI = this.state.bJ ^ this.state.aI;
      this.state.bH = this.state.aI ^ this.state.bH;
      this.state.bE = this.state.bH ^ this.state.bE;
      this.state.bE = this.state.bE ^ this.state.z;
      // bH and ci both get bl OR bE, while aI and bV both get bE AND NOT bl, using bl after its
      // XOR with r.
      this.state.bH = this.state.bl | this.state.bE;
      this.state.aI = this.state.bE & ~this.state.bl;
      this.state.ci = this.state.bl | this.state.bE;
      this.state.bV = this.state.bE & ~this.state.bl;
      this.state.ar = this.state.bJ ^ this.state.ar;
      this.state.am = this.state.am & ~this.state.c;
      this.state.am = this.state.am & ~this.state.I;
      this.state.am = this.state.bv ^ this.state.am;
      this.state.am = this.state.k & ~this.state.am;
      this.state.bL = this.state.bk ^ this.state.bL;
      this.state.bL = this.state.bL | this.state.I;
      this.state.bL = this.state.c ^ this.state.bL;
      this.state.bL = this.state.bb | this.state.bL;
      this.state.bv = this.state.c | this.state.bk;
      this.state.bv = this.state.bF ^ this.state.bv;
      this.state.aN = this.state.I & this.state.bv;
      this.state.aN = this.state.bW ^ this.state.aN;
      this.state.aN = this.state.aN & ~this.state.bb;
      this.state.aN = this.state.W ^ this.state.aN;
      this.state.bv = this.state.bv & ~this.state.I;
      this.state.bv = this.state.aT ^ this.state.bv;
      this.state.bL = this.state.bv ^ this.state.bL;
      this.state.bv = this.state.bk & ~this.state.c;
      this.state.bv = this.state.bk ^ this.state.bv;
      this.state.bv = this.state.I & this.state.bv;
      this.state.bv = this.state.bo ^ this.state.bv;
      this.state.bt = this.state.bv ^ this.state.bt;
      this.state.bt = this.state.k & ~this.state.bt;
      this.state.bt = this.state.aN ^ this.state.bt;
      this.state.N = this.state.bt ^ this.state.N;
      // N is final here. bt and bv both take N AND NOT F, and bo and W both take N AND F, so these
      // words hold the last split of N and F when processBlock returns.
      this.state.bt = this.state.N & ~this.state.F;
      this.state.aN = this.state.F ^ this.state.N;
      this.state.bv = this.state.N & ~this.state.F;
      this.state.bo = this.state.N & this.state.F;
      this.state.W = this.state.N & this.state.F;
      // ap is the last word written: aT XOR (c OR bk), with aT equal to bF XOR A from the A block.
      this.state.ap = this.state.c | this.state.bk;
      this.state.ap = this.state.aT ^ this.state.ap;
   }
}
