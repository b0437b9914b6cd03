/*
 * Applies one fixed, straight-line boolean circuit to the integer fields of a CipherState that is
 * shared by reference with whoever built the transform. processBlock is the only entry point. It
 * reads many fields, combines them with AND, OR, XOR and AND-NOT, and writes the results back into
 * the same object, so callers see its effect only by reading the state afterwards. Each step
 * overwrites fields that later steps read, so the statement order is part of the computation. The
 * caller must load the state before the call and collect the results after it.
 */
package unnamed;

/**
 * One bitsliced boolean step over the words held in the shared {@link CipherState}.
 * The byte arrays passed to {@link #processBlock} are not read or written here.
 */
final class BitsliceTransform implements BlockTransform {
    /**
     * Holds the object passed to the constructor, not a copy, so every write made by processBlock
     * lands in that shared object and is visible to anyone else holding it; being final, one
     * instance always works on the same state.
     */
    private final CipherState state;

    /**
     * Stores the argument as given with no null check, so a null CipherState is accepted here and
     * only fails with a NullPointerException at the first field access inside processBlock.
     */
    BitsliceTransform(CipherState input) {
        this.state = input;
    }

    /**
     * Runs the whole circuit once per call. Many fields are updated in the form x = expr ^ x, so
     * their new value depends on their value on entry, and two calls in a row do not leave the
     * state as one call would. Only &, |, ^ and ~ appear, with no shifts or arithmetic, so each
     * bit position of every word is computed independently of every other bit position.
     */
    @Override // unnamed.BlockTransform
    public final void processBlock(byte[] input, byte[] output) {
        // Taken with the next two statements, this adds s120 ^ s25 ^ (entry s160) into s148. With
        // one-bit lanes s120 = 1, s160 = 0 and s25 = 1, the sum is 0 and s148 is unchanged. s120
        // must be read here before it is overwritten a few statements down.
        this.state.s160 = this.state.s120 ^ this.state.s160;
        this.state.s160 = this.state.s160 ^ this.state.s25;
        this.state.s148 = this.state.s160 ^ this.state.s148;
        // s121 becomes (s25 & s121) ^ s150 using s150's entry value; the very next statement
        // replaces s150 with s1 ^ s55, so swapping these two would silently feed the new value in.
        this.state.s121 = this.state.s25 & this.state.s121;
        this.state.s121 = this.state.s150 ^ this.state.s121;
        this.state.s150 = this.state.s1 ^ this.state.s55;
        // s160 is reset to s150 ^ s39 using the freshly computed s150; this value, not the entry
        // one, is what the s135 chain further down reads.
        this.state.s160 = this.state.s150 ^ this.state.s39;
        // (s39 | s150) ^ s150 reduces to s39 & ~s150: for s39 = 1100 and s150 = 1010 the OR is
        // 1110 and the XOR gives 0100, exactly the bits in s39 but not in s150; the result is
        // folded into s73.
        this.state.s120 = this.state.s39 | this.state.s150;
        this.state.s120 = this.state.s150 ^ this.state.s120;
        this.state.s73 = this.state.s120 ^ this.state.s73;
        // s39 | s150 is recomputed rather than reused because s120 was overwritten in between; the
        // chain masks it with ~s63, adds the entry s155 and accumulates the result into s145.
        this.state.s120 = this.state.s39 | this.state.s150;
        this.state.s120 = this.state.s120 & ~this.state.s63;
        this.state.s120 = this.state.s155 ^ this.state.s120;
        this.state.s145 = this.state.s120 ^ this.state.s145;
        // s120 is rebuilt from scratch as ((((s1 & ~s39) ^ s55) | s63) ^ s138) | s47 and then
        // XORed with the updated s73; s138 and s47 are read with their entry values because both
        // are rewritten only later.
        this.state.s120 = this.state.s1 & ~this.state.s39;
        this.state.s120 = this.state.s55 ^ this.state.s120;
        this.state.s120 = this.state.s63 | this.state.s120;
        this.state.s120 = this.state.s138 ^ this.state.s120;
        this.state.s120 = this.state.s47 | this.state.s120;
        this.state.s120 = this.state.s73 ^ this.state.s120;
        // s73 is free to reuse as scratch since its accumulated value was just consumed into s120.
        // The chain yields s121 ^ (s63 & ~(s147 ^ ((s1 ^ s17) & s25))), still with the entry s147,
        // and adds it into s99.
        this.state.s73 = this.state.s1 ^ this.state.s17;
        this.state.s73 = this.state.s73 & this.state.s25;
        this.state.s73 = this.state.s147 ^ this.state.s73;
        this.state.s73 = this.state.s63 & ~this.state.s73;
        this.state.s73 = this.state.s121 ^ this.state.s73;
        this.state.s99 = this.state.s73 ^ this.state.s99;
        // This is the only write to s26 in the method, so every later read of s26 sees this
        // updated value. s99 and s73 are then recycled to hold s26 & ~s42 and s42 | s26.
        this.state.s26 = this.state.s99 ^ this.state.s26;
        this.state.s99 = this.state.s26 & ~this.state.s42;
        this.state.s73 = this.state.s42 | this.state.s26;
        // s147's entry value was read for the last time in the s73 chain above; from here it holds
        // s55 & s1 and is the shared factor of the s138, s135 and s91 chains that follow.
        this.state.s147 = this.state.s55 & this.state.s1;
        // s138 becomes ((s147 & s63) ^ s141) & ~s47, with s141 still at its entry value; s141 is
        // itself overwritten later in the s6/s60 group.
        this.state.s138 = this.state.s147 & this.state.s63;
        this.state.s138 = this.state.s141 ^ this.state.s138;
        this.state.s138 = this.state.s138 & ~this.state.s47;
        // Accumulates s147 into s135 and that into s70, then ORs in s47, so s70 ends as s47 | (s70
        // ^ s135 ^ s147) on entry values of s70 and s135.
        this.state.s135 = this.state.s147 ^ this.state.s135;
        this.state.s70 = this.state.s135 ^ this.state.s70;
        this.state.s70 = this.state.s47 | this.state.s70;
        // s135 is rebuilt as (((s147 & ~s39) ^ s150) | s63) ^ s160, where s150 is s1 ^ s55 and
        // s160 is s150 ^ s39 from above; the result is accumulated into s85.
        this.state.s135 = this.state.s147 & ~this.state.s39;
        this.state.s135 = this.state.s150 ^ this.state.s135;
        this.state.s135 = this.state.s63 | this.state.s135;
        this.state.s135 = this.state.s160 ^ this.state.s135;
        this.state.s85 = this.state.s135 ^ this.state.s85;
        // s85 is ORed with s31 and XORed with s72 before feeding s58; s72's entry value is read
        // here for the last time, because two statements later it is reset to s26 & ~s58.
        this.state.s85 = this.state.s85 | this.state.s31;
        this.state.s85 = this.state.s72 ^ this.state.s85;
        this.state.s58 = this.state.s85 ^ this.state.s58;
        this.state.s85 = this.state.s42 & ~this.state.s58;
        this.state.s72 = this.state.s26 & ~this.state.s58;
        // Reads s91's entry value before overwriting it. The following pair, (s147 & ~s39) ^ s147,
        // reduces to s147 & s39: for s147 = 1100 and s39 = 1010 the and-not gives 0100 and the XOR
        // gives 1000.
        this.state.s135 = this.state.s39 | this.state.s147;
        this.state.s135 = this.state.s91 ^ this.state.s135;
        this.state.s91 = this.state.s147 & ~this.state.s39;
        this.state.s91 = this.state.s147 ^ this.state.s91;
        // s150 becomes (s91 & ~s63) ^ s89 and is combined with s138, s31 and s120 into an update
        // of s60. s60 is not changed again in this method, so all of the s6/s38/s14 products below
        // use this value.
        this.state.s150 = this.state.s91 & ~this.state.s63;
        this.state.s150 = this.state.s89 ^ this.state.s150;
        this.state.s138 = this.state.s150 ^ this.state.s138;
        this.state.s138 = this.state.s138 | this.state.s31;
        this.state.s138 = this.state.s120 ^ this.state.s138;
        this.state.s60 = this.state.s138 ^ this.state.s60;
        // Begins a group that forms products of s6, s60, s38 and s14. Here s138 briefly holds s6 &
        // s60 until it is combined with s111 further down. s120 becomes s60 ^ (s6 & ~s60 & s14).
        this.state.s138 = this.state.s6 & this.state.s60;
        this.state.s120 = this.state.s6 & ~this.state.s60;
        this.state.s120 = this.state.s120 & this.state.s14;
        this.state.s120 = this.state.s60 ^ this.state.s120;
        // s111 accumulates s60 but is used here only as scratch: the value is consumed by the s141
        // chain below and then replaced by s38 | s60.
        this.state.s111 = this.state.s60 ^ this.state.s111;
        this.state.s150 = this.state.s60 & ~this.state.s38;
        // s89 and s150 both receive s6 & s60 & ~s38. s89 keeps that copy for later. s150 goes on
        // to s60 & ~(s6 & ~s38), which is added into s161, and is then refined again with ~s14.
        this.state.s89 = this.state.s6 & this.state.s150;
        this.state.s150 = this.state.s6 & this.state.s150;
        this.state.s150 = this.state.s60 ^ this.state.s150;
        this.state.s161 = this.state.s150 ^ this.state.s161;
        this.state.s150 = this.state.s150 & ~this.state.s14;
        this.state.s150 = this.state.s60 ^ this.state.s150;
        // With s141 = s38 & ~s60, the next three steps give s155 = s141 & ~s6 & ~s14, because s141
        // ^ (s6 & s141) keeps only the bits of s141 outside s6; for s141 = 1100 and s6 = 1010 the
        // result before the s14 mask is 0100.
        this.state.s141 = this.state.s38 & ~this.state.s60;
        this.state.s155 = this.state.s6 & this.state.s141;
        this.state.s155 = this.state.s141 ^ this.state.s155;
        this.state.s155 = this.state.s155 & ~this.state.s14;
        // s141 is turned into s111 ^ (s14 & ~(s6 & s141)) here, before s111 is overwritten on the
        // next statement, so the s111 read here is the value that has just accumulated s60.
        this.state.s141 = this.state.s6 & this.state.s141;
        this.state.s141 = this.state.s14 & ~this.state.s141;
        this.state.s141 = this.state.s111 ^ this.state.s141;
        // From here s111 is s38 | s60; s106 takes s6 & ~s111, and s138 becomes s14 & ~(s111 ^ (s6
        // & s60)).
        this.state.s111 = this.state.s38 | this.state.s60;
        this.state.s106 = this.state.s6 & ~this.state.s111;
        this.state.s138 = this.state.s111 ^ this.state.s138;
        this.state.s138 = this.state.s14 & ~this.state.s138;
        this.state.s132 = this.state.s111 & ~this.state.s60;
        this.state.s132 = this.state.s6 & ~this.state.s132;
        this.state.s132 = this.state.s111 ^ this.state.s132;
        // s111 now switches to s38 & s60, so s108 = s60 & ~s111 reduces to s60 & ~s38; the earlier
        // s111 values are already fully consumed.
        this.state.s111 = this.state.s38 & this.state.s60;
        this.state.s97 = this.state.s111 ^ this.state.s6;
        this.state.s97 = this.state.s14 | this.state.s97;
        this.state.s108 = this.state.s60 & ~this.state.s111;
        this.state.s110 = this.state.s6 & ~this.state.s108;
        this.state.s66 = this.state.s110 & this.state.s14;
        this.state.s110 = this.state.s14 | this.state.s110;
        // s110 and s92 both add s159 while it still holds its entry value; s159 is overwritten a
        // few statements later with s38 ^ s60.
        this.state.s110 = this.state.s159 ^ this.state.s110;
        this.state.s108 = this.state.s6 & ~this.state.s108;
        this.state.s108 = this.state.s111 ^ this.state.s108;
        this.state.s97 = this.state.s108 ^ this.state.s97;
        this.state.s92 = this.state.s111 ^ this.state.s92;
        this.state.s92 = this.state.s14 & this.state.s92;
        this.state.s92 = this.state.s159 ^ this.state.s92;
        // s159 is reused as s38 ^ s60. s136 becomes s111 ^ (s6 & ~s159) and is folded into s138.
        // s159 then gains s6, and s66 absorbs it.
        this.state.s159 = this.state.s38 ^ this.state.s60;
        this.state.s136 = this.state.s6 & ~this.state.s159;
        this.state.s136 = this.state.s111 ^ this.state.s136;
        this.state.s138 = this.state.s136 ^ this.state.s138;
        this.state.s159 = this.state.s159 ^ this.state.s6;
        this.state.s66 = this.state.s159 ^ this.state.s66;
        // s91 here is s147 & s39 from above. The chain builds ((s47 | (s91 ^ s157)) ^ s109) & ~s31
        // ^ s145 and accumulates it into s10. s109's entry value is read here, just before s109 is
        // reused.
        this.state.s157 = this.state.s91 ^ this.state.s157;
        this.state.s157 = this.state.s47 | this.state.s157;
        this.state.s157 = this.state.s109 ^ this.state.s157;
        this.state.s157 = this.state.s157 & ~this.state.s31;
        this.state.s157 = this.state.s145 ^ this.state.s157;
        this.state.s10 = this.state.s157 ^ this.state.s10;
        // Because s147 = s55 & s1 at this point, s55 & ~s147 equals s55 & ~s1. ORing with s39 and
        // XORing with s154's entry value gives the value that is split by s63 into the s64 and
        // s135 branches.
        this.state.s147 = this.state.s55 & ~this.state.s147;
        this.state.s147 = this.state.s39 | this.state.s147;
        this.state.s147 = this.state.s154 ^ this.state.s147;
        this.state.s154 = this.state.s63 & ~this.state.s147;
        this.state.s154 = this.state.s160 ^ this.state.s154;
        this.state.s64 = this.state.s154 ^ this.state.s64;
        this.state.s147 = this.state.s147 & ~this.state.s63;
        this.state.s147 = this.state.s135 ^ this.state.s147;
        // s70 picks up the s63 branch of s147, is masked by ~s31 and XORed with the updated s64,
        // and the result is accumulated into s8.
        this.state.s70 = this.state.s147 ^ this.state.s70;
        this.state.s70 = this.state.s70 & ~this.state.s31;
        this.state.s70 = this.state.s64 ^ this.state.s70;
        this.state.s8 = this.state.s70 ^ this.state.s8;
        // Products of the new s8 and s32 follow. s64, s154 and s157 all hold s8 & s32, while s70
        // and s145 hold s8 & ~s32. Each copy is later combined differently, so they cannot share
        // one field.
        this.state.s70 = this.state.s8 & ~this.state.s32;
        this.state.s64 = this.state.s8 & this.state.s32;
        this.state.s147 = this.state.s64 & ~this.state.s24;
        this.state.s135 = this.state.s64 & ~this.state.s24;
        this.state.s154 = this.state.s8 & this.state.s32;
        // (s8 & ~s32) ^ s32 equals s8 | s32: for s8 = 1100 and s32 = 1010 the and-not gives 0100
        // and the XOR with 1010 gives 1110.
        this.state.s160 = this.state.s8 & ~this.state.s32;
        this.state.s160 = this.state.s32 ^ this.state.s160;
        this.state.s157 = this.state.s8 & this.state.s32;
        this.state.s145 = this.state.s8 & ~this.state.s32;
        // s109 is reused as s9 & ~s1 with s9's entry value. s9 is updated much later in the
        // method, so this read must stay above that update. The chain feeds s126 and s151 into
        // s30.
        this.state.s109 = this.state.s9 & ~this.state.s1;
        this.state.s126 = this.state.s109 ^ this.state.s126;
        this.state.s126 = this.state.s126 & ~this.state.s63;
        this.state.s126 = this.state.s121 ^ this.state.s126;
        this.state.s151 = this.state.s126 ^ this.state.s151;
        this.state.s30 = this.state.s151 ^ this.state.s30;
        // With s30 settled, the three saved s6/s60 products (s89, s132, s155) are each ORed with
        // s30 and XORed with a partner, and s143 accumulates s30.
        this.state.s89 = this.state.s30 | this.state.s89;
        this.state.s89 = this.state.s120 ^ this.state.s89;
        this.state.s132 = this.state.s30 | this.state.s132;
        this.state.s132 = this.state.s108 ^ this.state.s132;
        this.state.s155 = this.state.s30 | this.state.s155;
        this.state.s155 = this.state.s97 ^ this.state.s155;
        this.state.s143 = this.state.s30 ^ this.state.s143;
        // s97 = s0 | s30 and s108 = s97 & ~s30, which is s0 & ~s30. s151 = s97 ^ (s54 & ~s97)
        // reduces to s0 | s30 | s54, because XORing in bits of s54 outside s97 just sets them.
        this.state.s97 = this.state.s0 | this.state.s30;
        this.state.s108 = this.state.s97 & ~this.state.s30;
        this.state.s120 = this.state.s54 & ~this.state.s108;
        this.state.s120 = this.state.s0 ^ this.state.s120;
        this.state.s151 = this.state.s54 & ~this.state.s97;
        this.state.s151 = this.state.s97 ^ this.state.s151;
        this.state.s126 = this.state.s54 & ~this.state.s97;
        // s121 = s0 & s30, and s91, s159 and s136 each start from the same s54 & s121. They are
        // separate fields because each is combined differently and read at different later points.
        this.state.s121 = this.state.s0 & this.state.s30;
        this.state.s91 = this.state.s54 & this.state.s121;
        this.state.s91 = this.state.s0 ^ this.state.s91;
        this.state.s159 = this.state.s54 & this.state.s121;
        this.state.s136 = this.state.s54 & this.state.s121;
        this.state.s136 = this.state.s30 ^ this.state.s136;
        // s81 = s0 & ~s30, and s119, s87, s96, s163 and finally s81 itself are all built from s54
        // & s81. s81 is overwritten only after the last of these copies has read it.
        this.state.s81 = this.state.s0 & ~this.state.s30;
        this.state.s126 = this.state.s81 ^ this.state.s126;
        this.state.s119 = this.state.s54 & this.state.s81;
        this.state.s77 = this.state.s81 ^ this.state.s54;
        this.state.s87 = this.state.s54 & this.state.s81;
        this.state.s87 = this.state.s30 ^ this.state.s87;
        this.state.s96 = this.state.s54 & this.state.s81;
        this.state.s163 = this.state.s54 & this.state.s81;
        this.state.s163 = this.state.s121 ^ this.state.s163;
        this.state.s81 = this.state.s54 & this.state.s81;
        // Combines the s38 & s60 value in s111 with ~s30 and the s6 & ~(s38 | s60) value in s106.
        // s106 is then reused for s121 ^ (s54 & s30).
        this.state.s111 = this.state.s111 & ~this.state.s30;
        this.state.s111 = this.state.s106 ^ this.state.s111;
        this.state.s106 = this.state.s54 & this.state.s30;
        this.state.s106 = this.state.s121 ^ this.state.s106;
        // s164 = s30 & ~s0 is added into s119 before being narrowed to s54 & s164. Reordering
        // these two would add the narrowed value instead.
        this.state.s164 = this.state.s30 & ~this.state.s0;
        this.state.s119 = this.state.s164 ^ this.state.s119;
        this.state.s164 = this.state.s54 & this.state.s164;
        // The remaining s6/s60 products, s138, s161 and s110, are merged with s30 masks and their
        // partners s141, s92 and s66. This uses the s92 and s66 values built above, before both
        // are reused just below.
        this.state.s138 = this.state.s30 | this.state.s138;
        this.state.s138 = this.state.s141 ^ this.state.s138;
        this.state.s141 = this.state.s54 & this.state.s30;
        this.state.s141 = this.state.s0 ^ this.state.s141;
        this.state.s161 = this.state.s161 & ~this.state.s30;
        this.state.s161 = this.state.s92 ^ this.state.s161;
        this.state.s110 = this.state.s110 & ~this.state.s30;
        this.state.s110 = this.state.s66 ^ this.state.s110;
        // s66 = s0 ^ s30 is spread into s92 = s54 & ~s66, s164 and s96 before being replaced by s0
        // ^ (s54 & ~s66). The three reads of the plain XOR therefore must come first.
        this.state.s66 = this.state.s0 ^ this.state.s30;
        this.state.s92 = this.state.s54 & ~this.state.s66;
        this.state.s164 = this.state.s66 ^ this.state.s164;
        this.state.s96 = this.state.s66 ^ this.state.s96;
        this.state.s66 = this.state.s54 & ~this.state.s66;
        this.state.s66 = this.state.s0 ^ this.state.s66;
        this.state.s150 = this.state.s150 & ~this.state.s30;
        this.state.s150 = this.state.s83 ^ this.state.s150;
        // s109 here is s9 & ~s1. It is chained through s67 and s122, masked by the entry s33, and
        // XORed with s13 to update s40. s33 itself is only updated later.
        this.state.s67 = this.state.s109 ^ this.state.s67;
        this.state.s122 = this.state.s67 ^ this.state.s122;
        this.state.s95 = this.state.s122 ^ this.state.s95;
        this.state.s95 = this.state.s33 & ~this.state.s95;
        this.state.s95 = this.state.s13 ^ this.state.s95;
        this.state.s40 = this.state.s95 ^ this.state.s40;
        // s95 and s13 both hold s24 & ~s40, and s122 and s67 both hold s40 | s24. These are
        // duplicated starting points for the separate chains in the s2 group further down.
        this.state.s95 = this.state.s24 & ~this.state.s40;
        this.state.s13 = this.state.s24 & ~this.state.s40;
        this.state.s122 = this.state.s40 | this.state.s24;
        this.state.s67 = this.state.s40 | this.state.s24;
        // (s17 | s1) ^ s1 reduces to s17 & ~s1, using s17's entry value. Masked by s25 and XORed
        // through s156 and s90, it lands in s12, which later gates several s4 chains.
        this.state.s109 = this.state.s17 | this.state.s1;
        this.state.s109 = this.state.s1 ^ this.state.s109;
        this.state.s109 = this.state.s109 & this.state.s25;
        this.state.s109 = this.state.s156 ^ this.state.s109;
        this.state.s90 = this.state.s109 ^ this.state.s90;
        this.state.s90 = this.state.s33 & ~this.state.s90;
        this.state.s90 = this.state.s148 ^ this.state.s90;
        this.state.s12 = this.state.s90 ^ this.state.s12;
        // s104 is combined with the entry value of s2, which is updated much later. Through s139,
        // s80, s56 and s124 the result is accumulated into s37.
        this.state.s104 = this.state.s104 & ~this.state.s2;
        this.state.s104 = this.state.s139 ^ this.state.s104;
        this.state.s80 = this.state.s104 ^ this.state.s80;
        this.state.s80 = this.state.s56 | this.state.s80;
        this.state.s80 = this.state.s124 ^ this.state.s80;
        this.state.s37 = this.state.s80 ^ this.state.s37;
        // From here s37 acts as a per-bit selector. In each x = (s37 & a) ^ b, lanes where s37 is
        // 0 give b, and lanes where it is 1 give a ^ b. The and-not forms select with ~a instead.
        // s61 and s130 then gate the results.
        this.state.s68 = this.state.s37 & this.state.s68;
        this.state.s68 = this.state.s18 ^ this.state.s68;
        this.state.s68 = this.state.s68 | this.state.s61;
        this.state.s18 = this.state.s37 & this.state.s75;
        this.state.s18 = this.state.s65 ^ this.state.s18;
        this.state.s18 = this.state.s130 | this.state.s18;
        this.state.s140 = this.state.s37 & this.state.s140;
        this.state.s140 = this.state.s94 ^ this.state.s140;
        this.state.s78 = this.state.s37 & ~this.state.s78;
        this.state.s78 = this.state.s128 ^ this.state.s78;
        this.state.s74 = this.state.s37 & this.state.s74;
        this.state.s74 = this.state.s76 ^ this.state.s74;
        this.state.s74 = this.state.s74 | this.state.s61;
        this.state.s76 = this.state.s37 & ~this.state.s118;
        this.state.s76 = this.state.s79 ^ this.state.s76;
        this.state.s18 = this.state.s76 ^ this.state.s18;
        this.state.s75 = this.state.s37 & this.state.s75;
        this.state.s75 = this.state.s144 ^ this.state.s75;
        this.state.s75 = this.state.s130 | this.state.s75;
        this.state.s125 = this.state.s37 & this.state.s125;
        this.state.s125 = this.state.s71 ^ this.state.s125;
        this.state.s125 = this.state.s125 & ~this.state.s61;
        this.state.s84 = this.state.s37 & ~this.state.s84;
        this.state.s84 = this.state.s69 ^ this.state.s84;
        // s84 and s68 from the s37 selection are folded into s16, which with s32, s8 and s24
        // drives the next group of products.
        this.state.s68 = this.state.s84 ^ this.state.s68;
        this.state.s16 = this.state.s68 ^ this.state.s16;
        // s68 = s32 & s16 is added into s157 (still s8 & s32) before OR with s24. In the next
        // chain, s32 & ~s68 equals s32 & ~s16, so s84 = (s32 & s16) ^ (s8 & ~(s32 & ~s16)).
        this.state.s68 = this.state.s32 & this.state.s16;
        this.state.s157 = this.state.s68 ^ this.state.s157;
        this.state.s157 = this.state.s24 | this.state.s157;
        this.state.s84 = this.state.s32 & ~this.state.s68;
        this.state.s84 = this.state.s8 & ~this.state.s84;
        this.state.s84 = this.state.s68 ^ this.state.s84;
        this.state.s69 = this.state.s8 & this.state.s68;
        this.state.s71 = this.state.s8 & this.state.s16;
        // s144 = ((s8 & s16) & ~s24) ^ s160, where s160 is still s8 | s32. s71 then keeps s24 |
        // (s8 & s16) for the s135 update below.
        this.state.s144 = this.state.s71 & ~this.state.s24;
        this.state.s144 = this.state.s160 ^ this.state.s144;
        this.state.s71 = this.state.s24 | this.state.s71;
        // s76 = (s32 & ~s16) ^ s8 is added into s135, which still holds s64 & ~s24 from the s8
        // products, and the sum is then masked by ~s0.
        this.state.s76 = this.state.s32 & ~this.state.s16;
        this.state.s76 = this.state.s76 ^ this.state.s8;
        this.state.s135 = this.state.s76 ^ this.state.s135;
        this.state.s135 = this.state.s135 & ~this.state.s0;
        // s79 = s16 & ~s32 seeds s128, is added into s154, and gives s144 = s79 & ~s0 before it is
        // finally ORed with s24. The reads of the unmasked value must stay before that OR.
        this.state.s79 = this.state.s16 & ~this.state.s32;
        this.state.s128 = this.state.s8 & this.state.s79;
        this.state.s128 = this.state.s68 ^ this.state.s128;
        this.state.s128 = this.state.s24 | this.state.s128;
        this.state.s128 = this.state.s84 ^ this.state.s128;
        this.state.s154 = this.state.s79 ^ this.state.s154;
        this.state.s84 = this.state.s154 & ~this.state.s24;
        this.state.s84 = this.state.s70 ^ this.state.s84;
        this.state.s84 = this.state.s84 & ~this.state.s0;
        this.state.s84 = this.state.s144 ^ this.state.s84;
        this.state.s154 = this.state.s24 & ~this.state.s154;
        this.state.s154 = this.state.s70 ^ this.state.s154;
        this.state.s154 = this.state.s0 | this.state.s154;
        this.state.s144 = this.state.s79 & ~this.state.s0;
        this.state.s79 = this.state.s79 | this.state.s24;
        // s68 becomes s16 | s32 and s94 becomes s68 ^ s8. s94 is then reset to s68 & ~s32, which
        // equals s16 & ~s32.
        this.state.s68 = this.state.s16 | this.state.s32;
        this.state.s94 = this.state.s68 ^ this.state.s8;
        this.state.s157 = this.state.s94 ^ this.state.s157;
        this.state.s94 = this.state.s68 & ~this.state.s32;
        // s145, still s8 & ~s32 from the s8 products, gains s16 & ~s32. Its OR with s24 feeds s65
        // against s64 = s8 & s32, and a second OR feeds s154 against s76.
        this.state.s145 = this.state.s94 ^ this.state.s145;
        this.state.s65 = this.state.s145 | this.state.s24;
        this.state.s65 = this.state.s64 ^ this.state.s65;
        this.state.s65 = this.state.s65 & ~this.state.s0;
        this.state.s145 = this.state.s145 | this.state.s24;
        this.state.s145 = this.state.s76 ^ this.state.s145;
        this.state.s154 = this.state.s145 ^ this.state.s154;
        this.state.s145 = this.state.s8 & ~this.state.s68;
        this.state.s145 = this.state.s68 ^ this.state.s145;
        this.state.s145 = this.state.s24 & ~this.state.s145;
        this.state.s145 = this.state.s160 ^ this.state.s145;
        this.state.s144 = this.state.s145 ^ this.state.s144;
        // s145 is reused as s16 ^ s32. It feeds s160, s71, s147 and s69, which finish the s135,
        // s147 and s65 values consumed after s62 is known.
        this.state.s145 = this.state.s16 ^ this.state.s32;
        this.state.s160 = this.state.s8 & this.state.s145;
        this.state.s160 = this.state.s94 ^ this.state.s160;
        this.state.s79 = this.state.s160 ^ this.state.s79;
        this.state.s79 = this.state.s79 & ~this.state.s0;
        this.state.s79 = this.state.s128 ^ this.state.s79;
        this.state.s71 = this.state.s145 ^ this.state.s71;
        this.state.s135 = this.state.s71 ^ this.state.s135;
        this.state.s147 = this.state.s145 ^ this.state.s147;
        this.state.s147 = this.state.s0 | this.state.s147;
        this.state.s147 = this.state.s157 ^ this.state.s147;
        this.state.s69 = this.state.s145 ^ this.state.s69;
        this.state.s69 = this.state.s24 & this.state.s69;
        this.state.s69 = this.state.s70 ^ this.state.s69;
        this.state.s65 = this.state.s69 ^ this.state.s65;
        // Further s37 selections produce s75, s118 and s107. s107 is gated by ~s61, combined with
        // s78 and accumulated into s22.
        this.state.s115 = this.state.s37 & this.state.s115;
        this.state.s115 = this.state.s131 ^ this.state.s115;
        this.state.s75 = this.state.s115 ^ this.state.s75;
        this.state.s118 = this.state.s37 & ~this.state.s118;
        this.state.s118 = this.state.s133 ^ this.state.s118;
        this.state.s118 = this.state.s118 | this.state.s130;
        this.state.s107 = this.state.s37 & ~this.state.s107;
        this.state.s107 = this.state.s114 ^ this.state.s107;
        this.state.s107 = this.state.s107 & ~this.state.s61;
        this.state.s107 = this.state.s78 ^ this.state.s107;
        this.state.s22 = this.state.s107 ^ this.state.s22;
        // s22 now selects among the s6/s60 products in s111, s89, s132 and s161. Their results are
        // accumulated into s29, s33, s51 and s55, so reads of these four fields before this point
        // saw their entry values.
        this.state.s111 = this.state.s22 & ~this.state.s111;
        this.state.s111 = this.state.s110 ^ this.state.s111;
        this.state.s29 = this.state.s111 ^ this.state.s29;
        this.state.s89 = this.state.s89 & this.state.s22;
        this.state.s89 = this.state.s150 ^ this.state.s89;
        this.state.s33 = this.state.s89 ^ this.state.s33;
        this.state.s132 = this.state.s22 & ~this.state.s132;
        this.state.s132 = this.state.s138 ^ this.state.s132;
        this.state.s51 = this.state.s132 ^ this.state.s51;
        this.state.s161 = this.state.s22 & ~this.state.s161;
        this.state.s161 = this.state.s155 ^ this.state.s161;
        this.state.s55 = this.state.s161 ^ this.state.s55;
        // s117 completes s118, which is gated by s59 and XORed with s75 to update s62.
        this.state.s117 = this.state.s37 & ~this.state.s117;
        this.state.s117 = this.state.s142 ^ this.state.s117;
        this.state.s118 = this.state.s117 ^ this.state.s118;
        this.state.s117 = this.state.s59 & this.state.s118;
        this.state.s117 = this.state.s75 ^ this.state.s117;
        this.state.s62 = this.state.s117 ^ this.state.s62;
        // s62 now gates each saved s0/s30/s54 product. s38 masks and s46 ORs then combine them,
        // the same pattern repeating for each output, and each result lands in one accumulated
        // field such as s11 or s9.
        this.state.s117 = this.state.s163 & ~this.state.s62;
        this.state.s117 = this.state.s66 ^ this.state.s117;
        this.state.s117 = this.state.s38 & ~this.state.s117;
        this.state.s66 = this.state.s120 & ~this.state.s62;
        this.state.s66 = this.state.s136 ^ this.state.s66;
        this.state.s97 = this.state.s97 & ~this.state.s62;
        this.state.s97 = this.state.s91 ^ this.state.s97;
        this.state.s97 = this.state.s38 & ~this.state.s97;
        this.state.s87 = this.state.s87 & ~this.state.s62;
        this.state.s87 = this.state.s120 ^ this.state.s87;
        this.state.s91 = this.state.s62 & ~this.state.s119;
        this.state.s91 = this.state.s121 ^ this.state.s91;
        this.state.s151 = this.state.s151 & ~this.state.s62;
        this.state.s151 = this.state.s30 ^ this.state.s151;
        this.state.s97 = this.state.s151 ^ this.state.s97;
        this.state.s97 = this.state.s46 | this.state.s97;
        this.state.s151 = this.state.s120 & ~this.state.s62;
        this.state.s151 = this.state.s163 ^ this.state.s151;
        this.state.s151 = this.state.s38 & this.state.s151;
        this.state.s141 = this.state.s62 | this.state.s141;
        this.state.s141 = this.state.s77 ^ this.state.s141;
        this.state.s151 = this.state.s141 ^ this.state.s151;
        this.state.s97 = this.state.s151 ^ this.state.s97;
        this.state.s11 = this.state.s97 ^ this.state.s11;
        // s65 from the s16 group is gated by ~s62 and added to s154 before updating s31. s31 was
        // read earlier with its entry value, and every read below sees this new value.
        this.state.s65 = this.state.s65 & ~this.state.s62;
        this.state.s65 = this.state.s154 ^ this.state.s65;
        this.state.s31 = this.state.s65 ^ this.state.s31;
        // All two-input combinations of the new s31 and s55 are formed here. s65 is the OR, s97
        // and s77 are s31 & ~s55, s151 is the AND, s141 and s142 are s55 & ~s31, and s136 is the
        // XOR. They wait until s39 changes far below.
        this.state.s65 = this.state.s31 | this.state.s55;
        this.state.s97 = this.state.s65 & ~this.state.s55;
        this.state.s151 = this.state.s55 & this.state.s31;
        this.state.s141 = this.state.s55 & ~this.state.s151;
        this.state.s77 = this.state.s31 & ~this.state.s55;
        this.state.s136 = this.state.s31 ^ this.state.s55;
        this.state.s142 = this.state.s55 & ~this.state.s31;
        this.state.s96 = this.state.s96 & ~this.state.s62;
        this.state.s96 = this.state.s108 ^ this.state.s96;
        this.state.s108 = this.state.s62 | this.state.s164;
        this.state.s108 = this.state.s126 ^ this.state.s108;
        this.state.s108 = this.state.s38 & ~this.state.s108;
        this.state.s108 = this.state.s87 ^ this.state.s108;
        // s84 is merged with s62 and s135 and then XORed with s130's entry value; s130 is
        // rewritten only in the s113 chain further down.
        this.state.s84 = this.state.s62 | this.state.s84;
        this.state.s84 = this.state.s135 ^ this.state.s84;
        this.state.s84 = this.state.s84 ^ this.state.s130;
        // s135 is reused for ((s62 & ~s0) ^ s163) & s38 ^ s91 | s46 ^ s108. The result is added to
        // s9, whose entry value was read earlier by s109.
        this.state.s135 = this.state.s62 & ~this.state.s0;
        this.state.s135 = this.state.s163 ^ this.state.s135;
        this.state.s135 = this.state.s38 & this.state.s135;
        this.state.s135 = this.state.s91 ^ this.state.s135;
        this.state.s135 = this.state.s46 | this.state.s135;
        this.state.s135 = this.state.s108 ^ this.state.s135;
        this.state.s9 = this.state.s135 ^ this.state.s9;
        this.state.s159 = this.state.s159 & ~this.state.s62;
        this.state.s159 = this.state.s81 ^ this.state.s159;
        this.state.s159 = this.state.s38 & ~this.state.s159;
        this.state.s159 = this.state.s66 ^ this.state.s159;
        this.state.s106 = this.state.s62 | this.state.s106;
        this.state.s106 = this.state.s119 ^ this.state.s106;
        this.state.s117 = this.state.s106 ^ this.state.s117;
        // s79 from the s16 group is gated by s62 and added into s27, then s79 is reused for a
        // fresh s0/s62/s143 chain.
        this.state.s79 = this.state.s62 & ~this.state.s79;
        this.state.s79 = this.state.s154 ^ this.state.s79;
        this.state.s27 = this.state.s79 ^ this.state.s27;
        this.state.s79 = this.state.s0 & ~this.state.s62;
        this.state.s79 = this.state.s143 ^ this.state.s79;
        this.state.s79 = this.state.s38 & ~this.state.s79;
        // s144 is gated by ~s62 and added into s41. The next few statements fill several fields
        // with s33 & s41 from the updated s33 and s41.
        this.state.s144 = this.state.s144 & ~this.state.s62;
        this.state.s144 = this.state.s147 ^ this.state.s144;
        this.state.s41 = this.state.s144 ^ this.state.s41;
        this.state.s144 = this.state.s33 & this.state.s41;
        this.state.s147 = this.state.s33 & this.state.s41;
        this.state.s143 = this.state.s33 & ~this.state.s41;
        this.state.s154 = this.state.s33 & this.state.s41;
        this.state.s106 = this.state.s33 & ~this.state.s41;
        // s41 ^ (s33 & ~s41) reduces to s41 | s33. This value is kept in s106 and later masked
        // with ~s3 once s3 is updated.
        this.state.s106 = this.state.s41 ^ this.state.s106;
        this.state.s119 = this.state.s33 & this.state.s41;
        this.state.s66 = this.state.s33 & this.state.s41;
        // s120 and s79 are combined, masked by ~s46 and added to s159 before updating s61. s79 is
        // then reset to s61 ^ s31, using the new values of both.
        this.state.s120 = this.state.s62 | this.state.s120;
        this.state.s120 = this.state.s92 ^ this.state.s120;
        this.state.s79 = this.state.s120 ^ this.state.s79;
        this.state.s79 = this.state.s79 & ~this.state.s46;
        this.state.s79 = this.state.s159 ^ this.state.s79;
        this.state.s61 = this.state.s79 ^ this.state.s61;
        this.state.s79 = this.state.s61 ^ this.state.s31;
        // s121 is rebuilt through s62, s164, s38, s96, s46 and s117 and then XORed with s59. This
        // final s121 is the selector used with s43 much further down.
        this.state.s121 = this.state.s62 | this.state.s121;
        this.state.s121 = this.state.s164 ^ this.state.s121;
        this.state.s121 = this.state.s38 & ~this.state.s121;
        this.state.s121 = this.state.s96 ^ this.state.s121;
        this.state.s121 = this.state.s46 | this.state.s121;
        this.state.s121 = this.state.s117 ^ this.state.s121;
        this.state.s121 = this.state.s121 ^ this.state.s59;
        // s118 is ORed with s59 and XORed with s75 to update s52. s52 then forms products with
        // s28, s36 and s44 that are gated by s6 and s60.
        this.state.s118 = this.state.s118 | this.state.s59;
        this.state.s118 = this.state.s75 ^ this.state.s118;
        this.state.s52 = this.state.s118 ^ this.state.s52;
        this.state.s118 = this.state.s28 | this.state.s52;
        this.state.s118 = this.state.s36 & ~this.state.s118;
        this.state.s118 = this.state.s52 ^ this.state.s118;
        // s75 = s52 & ~s28, so s117 = s52 & ~s75 reduces to s52 & s28: for s52 = 1100 and s28 =
        // 1010, s75 is 0100 and s117 is 1000.
        this.state.s75 = this.state.s52 & ~this.state.s28;
        this.state.s117 = this.state.s52 & ~this.state.s75;
        this.state.s96 = this.state.s44 | this.state.s117;
        this.state.s164 = this.state.s36 & this.state.s75;
        this.state.s164 = this.state.s75 ^ this.state.s164;
        this.state.s152 = this.state.s75 ^ this.state.s152;
        this.state.s152 = this.state.s152 & ~this.state.s44;
        this.state.s152 = this.state.s123 ^ this.state.s152;
        this.state.s152 = this.state.s6 & this.state.s152;
        this.state.s159 = this.state.s36 & this.state.s75;
        this.state.s129 = this.state.s75 ^ this.state.s129;
        this.state.s152 = this.state.s129 ^ this.state.s152;
        this.state.s152 = this.state.s152 & ~this.state.s60;
        this.state.s129 = this.state.s36 & ~this.state.s52;
        this.state.s102 = this.state.s52 ^ this.state.s102;
        this.state.s102 = this.state.s102 & ~this.state.s44;
        this.state.s102 = this.state.s52 ^ this.state.s102;
        this.state.s102 = this.state.s6 & this.state.s102;
        this.state.s102 = this.state.s118 ^ this.state.s102;
        this.state.s102 = this.state.s60 | this.state.s102;
        this.state.s118 = this.state.s52 & ~this.state.s44;
        this.state.s118 = this.state.s164 ^ this.state.s118;
        this.state.s118 = this.state.s6 & this.state.s118;
        this.state.s118 = this.state.s112 ^ this.state.s118;
        this.state.s118 = this.state.s60 | this.state.s118;
        // s112 = s28 & ~s52 seeds s120, s159 and s92 before being rebuilt as s6 & ~((s28 ^ (s36 &
        // s112)) & s44). Those three reads must happen before the rebuild.
        this.state.s112 = this.state.s28 & ~this.state.s52;
        this.state.s120 = this.state.s36 & ~this.state.s112;
        this.state.s120 = this.state.s52 ^ this.state.s120;
        this.state.s120 = this.state.s44 | this.state.s120;
        this.state.s120 = this.state.s159 ^ this.state.s120;
        this.state.s120 = this.state.s6 & this.state.s120;
        this.state.s159 = this.state.s36 & ~this.state.s112;
        this.state.s159 = this.state.s159 & ~this.state.s44;
        this.state.s92 = this.state.s112 & ~this.state.s44;
        this.state.s112 = this.state.s36 & this.state.s112;
        this.state.s112 = this.state.s28 ^ this.state.s112;
        this.state.s112 = this.state.s112 & this.state.s44;
        this.state.s112 = this.state.s6 & ~this.state.s112;
        this.state.s81 = this.state.s28 & this.state.s52;
        this.state.s135 = this.state.s36 & this.state.s81;
        this.state.s135 = this.state.s52 ^ this.state.s135;
        this.state.s135 = this.state.s135 & ~this.state.s44;
        this.state.s135 = this.state.s164 ^ this.state.s135;
        this.state.s135 = this.state.s6 & ~this.state.s135;
        this.state.s81 = this.state.s81 ^ this.state.s36;
        this.state.s81 = this.state.s81 & this.state.s44;
        this.state.s81 = this.state.s123 ^ this.state.s81;
        this.state.s81 = this.state.s6 & this.state.s81;
        // s123 = s28 ^ s52 and s96 = s123 ^ s36. s164 = s96 ^ s44 is combined with the gated s112
        // and s102 and then accumulated into s3.
        this.state.s123 = this.state.s28 ^ this.state.s52;
        this.state.s164 = this.state.s36 & ~this.state.s123;
        this.state.s164 = this.state.s117 ^ this.state.s164;
        this.state.s96 = this.state.s164 ^ this.state.s96;
        this.state.s81 = this.state.s96 ^ this.state.s81;
        this.state.s96 = this.state.s123 ^ this.state.s36;
        this.state.s164 = this.state.s96 ^ this.state.s44;
        this.state.s112 = this.state.s164 ^ this.state.s112;
        this.state.s102 = this.state.s112 ^ this.state.s102;
        this.state.s3 = this.state.s102 ^ this.state.s3;
        this.state.s106 = this.state.s106 & ~this.state.s3;
        this.state.s102 = this.state.s3 & this.state.s33;
        // s129 gains s123 and passes through s159, s135 and s118 into s5. s118 still carries its
        // s6/s60 gating from above.
        this.state.s129 = this.state.s123 ^ this.state.s129;
        this.state.s159 = this.state.s129 ^ this.state.s159;
        this.state.s135 = this.state.s159 ^ this.state.s135;
        this.state.s118 = this.state.s135 ^ this.state.s118;
        this.state.s5 = this.state.s118 ^ this.state.s5;
        // All two-input combinations of the new s5 and s51 are formed here. s118 is the XOR and
        // s135 the OR. s159 and s129 are both s5 & ~s51, s112 is the AND, and s164 is s51 & ~s5.
        // The s43 group below uses them.
        this.state.s118 = this.state.s5 ^ this.state.s51;
        this.state.s135 = this.state.s5 | this.state.s51;
        this.state.s159 = this.state.s135 & ~this.state.s51;
        this.state.s129 = this.state.s5 & ~this.state.s51;
        this.state.s112 = this.state.s51 & this.state.s5;
        this.state.s164 = this.state.s51 & ~this.state.s112;
        // s117 becomes (s36 & s123) ^ s75 and is chained through s92, s6 and s60 into s23. The s79
        // value from the s61 chain is then masked by ~s23.
        this.state.s117 = this.state.s36 & this.state.s123;
        this.state.s117 = this.state.s75 ^ this.state.s117;
        this.state.s92 = this.state.s117 ^ this.state.s92;
        this.state.s117 = this.state.s6 & this.state.s92;
        this.state.s117 = this.state.s92 ^ this.state.s117;
        this.state.s117 = this.state.s60 | this.state.s117;
        this.state.s117 = this.state.s81 ^ this.state.s117;
        this.state.s23 = this.state.s117 ^ this.state.s23;
        this.state.s79 = this.state.s79 & ~this.state.s23;
        // s117 = ((s36 & ~s123) ^ s123 | s44) ^ s96. It is joined with s120 and s152 to update
        // s17, whose entry value was read twice near the top.
        this.state.s117 = this.state.s36 & ~this.state.s123;
        this.state.s117 = this.state.s123 ^ this.state.s117;
        this.state.s117 = this.state.s44 | this.state.s117;
        this.state.s117 = this.state.s96 ^ this.state.s117;
        this.state.s120 = this.state.s117 ^ this.state.s120;
        this.state.s152 = this.state.s120 ^ this.state.s152;
        this.state.s17 = this.state.s152 ^ this.state.s17;
        // s127 is selected by s37 and XORed with s82 and s125 to update s4. s4 was not read before
        // this point and is read only after it.
        this.state.s127 = this.state.s37 & ~this.state.s127;
        this.state.s127 = this.state.s82 ^ this.state.s127;
        this.state.s125 = this.state.s127 ^ this.state.s125;
        this.state.s4 = this.state.s125 ^ this.state.s4;
        // s149 uses s153's entry value, which is overwritten on the following lines with s26 & s4.
        // The next line gives s125 = s4 & ~s153, which equals s4 & ~s26.
        this.state.s149 = this.state.s4 | this.state.s149;
        this.state.s149 = this.state.s153 ^ this.state.s149;
        this.state.s149 = this.state.s12 & ~this.state.s149;
        this.state.s153 = this.state.s26 & this.state.s4;
        this.state.s125 = this.state.s4 & ~this.state.s153;
        this.state.s127 = this.state.s42 | this.state.s125;
        this.state.s127 = this.state.s153 ^ this.state.s127;
        this.state.s82 = this.state.s58 | this.state.s127;
        this.state.s152 = this.state.s58 | this.state.s125;
        this.state.s73 = this.state.s125 ^ this.state.s73;
        this.state.s125 = this.state.s125 ^ this.state.s42;
        this.state.s120 = this.state.s42 | this.state.s153;
        this.state.s120 = this.state.s4 ^ this.state.s120;
        this.state.s99 = this.state.s153 ^ this.state.s99;
        this.state.s99 = this.state.s58 | this.state.s99;
        this.state.s99 = this.state.s120 ^ this.state.s99;
        this.state.s120 = this.state.s42 | this.state.s153;
        this.state.s120 = this.state.s153 ^ this.state.s120;
        this.state.s120 = this.state.s58 | this.state.s120;
        this.state.s117 = this.state.s42 | this.state.s153;
        this.state.s96 = this.state.s101 & this.state.s4;
        this.state.s96 = this.state.s158 ^ this.state.s96;
        this.state.s96 = this.state.s12 & ~this.state.s96;
        this.state.s123 = this.state.s4 & ~this.state.s42;
        this.state.s81 = this.state.s58 | this.state.s123;
        this.state.s81 = this.state.s125 ^ this.state.s81;
        this.state.s101 = this.state.s101 & ~this.state.s4;
        this.state.s101 = this.state.s137 ^ this.state.s101;
        this.state.s149 = this.state.s101 ^ this.state.s149;
        this.state.s158 = this.state.s4 | this.state.s158;
        this.state.s158 = this.state.s116 ^ this.state.s158;
        this.state.s116 = this.state.s26 & ~this.state.s4;
        this.state.s103 = this.state.s4 | this.state.s103;
        this.state.s103 = this.state.s146 ^ this.state.s103;
        this.state.s96 = this.state.s103 ^ this.state.s96;
        this.state.s134 = this.state.s134 & this.state.s4;
        this.state.s134 = this.state.s137 ^ this.state.s134;
        // s137 = s26 ^ s4 is spread into s117, s103 and s101. Here s117 starts as (s42 | s153) ^
        // s137 and is then masked by ~s58.
        this.state.s137 = this.state.s26 ^ this.state.s4;
        this.state.s117 = this.state.s137 ^ this.state.s117;
        this.state.s117 = this.state.s117 & ~this.state.s58;
        this.state.s103 = this.state.s137 & ~this.state.s42;
        this.state.s101 = this.state.s42 | this.state.s137;
        this.state.s101 = this.state.s116 ^ this.state.s101;
        this.state.s72 = this.state.s101 ^ this.state.s72;
        this.state.s101 = this.state.s137 & ~this.state.s42;
        this.state.s101 = this.state.s26 ^ this.state.s101;
        this.state.s98 = this.state.s98 & ~this.state.s4;
        this.state.s98 = this.state.s146 ^ this.state.s98;
        this.state.s98 = this.state.s12 & this.state.s98;
        this.state.s98 = this.state.s158 ^ this.state.s98;
        // s63 gains s158 here. Every read of s63 above used its entry value, and the reads in the
        // s39 group below use this updated value.
        this.state.s158 = this.state.s58 & ~this.state.s98;
        this.state.s158 = this.state.s149 ^ this.state.s158;
        this.state.s63 = this.state.s158 ^ this.state.s63;
        this.state.s98 = this.state.s98 & ~this.state.s58;
        this.state.s98 = this.state.s149 ^ this.state.s98;
        this.state.s53 = this.state.s98 ^ this.state.s53;
        // s98, s149 and s158 all take s53 | s29. s158 is then reduced to (s53 | s29) ^ s29, which
        // equals s53 & ~s29, and s146 holds the XOR.
        this.state.s98 = this.state.s53 | this.state.s29;
        this.state.s149 = this.state.s53 | this.state.s29;
        this.state.s158 = this.state.s53 | this.state.s29;
        this.state.s158 = this.state.s29 ^ this.state.s158;
        this.state.s146 = this.state.s29 ^ this.state.s53;
        this.state.s100 = this.state.s100 & ~this.state.s4;
        this.state.s100 = this.state.s162 ^ this.state.s100;
        this.state.s100 = this.state.s12 & this.state.s100;
        this.state.s100 = this.state.s134 ^ this.state.s100;
        this.state.s134 = this.state.s58 | this.state.s100;
        this.state.s134 = this.state.s96 ^ this.state.s134;
        this.state.s35 = this.state.s134 ^ this.state.s35;
        // Products of the new s35 and s3 follow. s134 = s3 & ~s35, so s162 = s3 & ~s134 equals s3
        // & s35. The s11 masks then split the OR and and-not forms into s87, s126, s161, s75 and
        // s108.
        this.state.s134 = this.state.s3 & ~this.state.s35;
        this.state.s162 = this.state.s3 & ~this.state.s134;
        this.state.s116 = this.state.s35 & this.state.s3;
        this.state.s125 = this.state.s35 & ~this.state.s3;
        this.state.s92 = this.state.s3 | this.state.s125;
        this.state.s75 = this.state.s125 & this.state.s11;
        this.state.s108 = this.state.s125 & this.state.s11;
        this.state.s91 = this.state.s35 ^ this.state.s3;
        this.state.s163 = this.state.s35 | this.state.s3;
        this.state.s87 = this.state.s11 & ~this.state.s163;
        this.state.s126 = this.state.s11 & ~this.state.s163;
        this.state.s161 = this.state.s163 & this.state.s11;
        // s100, still carrying s12 and s134 from above, is masked by s58 and XORed with s96 to
        // update s49. After that s100 is free for scratch.
        this.state.s100 = this.state.s100 & this.state.s58;
        this.state.s100 = this.state.s96 ^ this.state.s100;
        this.state.s49 = this.state.s100 ^ this.state.s49;
        this.state.s100 = this.state.s4 & ~this.state.s42;
        this.state.s100 = this.state.s137 ^ this.state.s100;
        this.state.s120 = this.state.s100 ^ this.state.s120;
        this.state.s100 = this.state.s4 & ~this.state.s26;
        this.state.s96 = this.state.s100 & ~this.state.s42;
        this.state.s96 = this.state.s153 ^ this.state.s96;
        this.state.s155 = this.state.s100 & ~this.state.s42;
        this.state.s155 = this.state.s100 ^ this.state.s155;
        this.state.s117 = this.state.s155 ^ this.state.s117;
        this.state.s100 = this.state.s100 & ~this.state.s42;
        this.state.s100 = this.state.s137 ^ this.state.s100;
        this.state.s82 = this.state.s100 ^ this.state.s82;
        this.state.s100 = this.state.s4 & ~this.state.s42;
        this.state.s100 = this.state.s153 ^ this.state.s100;
        this.state.s100 = this.state.s100 & ~this.state.s58;
        // s153 is reset to s4 | s26. The s137 and s123 chains both reduce with (s153 & ~s42) ^
        // s153, which equals s153 & s42: for 1110 and 1010 the and-not gives 0100 and the XOR
        // gives 1010.
        this.state.s153 = this.state.s4 | this.state.s26;
        this.state.s100 = this.state.s153 ^ this.state.s100;
        this.state.s137 = this.state.s153 & ~this.state.s42;
        this.state.s137 = this.state.s153 ^ this.state.s137;
        this.state.s137 = this.state.s58 & this.state.s137;
        this.state.s137 = this.state.s123 ^ this.state.s137;
        this.state.s123 = this.state.s42 | this.state.s153;
        this.state.s123 = this.state.s153 ^ this.state.s123;
        this.state.s155 = this.state.s58 | this.state.s123;
        this.state.s155 = this.state.s127 ^ this.state.s155;
        this.state.s152 = this.state.s123 ^ this.state.s152;
        this.state.s127 = this.state.s123 & this.state.s58;
        this.state.s132 = this.state.s153 & ~this.state.s4;
        this.state.s85 = this.state.s132 ^ this.state.s85;
        this.state.s127 = this.state.s132 ^ this.state.s127;
        this.state.s132 = this.state.s58 | this.state.s132;
        this.state.s132 = this.state.s123 ^ this.state.s132;
        this.state.s103 = this.state.s153 ^ this.state.s103;
        this.state.s103 = this.state.s58 | this.state.s103;
        this.state.s103 = this.state.s73 ^ this.state.s103;
        // s93 is selected by s37 and XORed through s88 and s74 to update s2. The next pair gives
        // s74 = s2 ^ (s26 & ~s2), which equals s2 | s26.
        this.state.s93 = this.state.s37 & ~this.state.s93;
        this.state.s93 = this.state.s88 ^ this.state.s93;
        this.state.s74 = this.state.s93 ^ this.state.s74;
        this.state.s2 = this.state.s74 ^ this.state.s2;
        this.state.s74 = this.state.s26 & ~this.state.s2;
        this.state.s74 = this.state.s2 ^ this.state.s74;
        // Products of the new s2 with s40, s24, s32 and s10 follow. Several fields such as s115
        // and s131 briefly share s24 & ~s2 & ~s40 before diverging.
        this.state.s93 = this.state.s2 & ~this.state.s40;
        this.state.s88 = this.state.s2 ^ this.state.s40;
        this.state.s73 = this.state.s2 & ~this.state.s24;
        this.state.s153 = this.state.s73 & ~this.state.s40;
        this.state.s122 = this.state.s73 ^ this.state.s122;
        this.state.s122 = this.state.s32 & ~this.state.s122;
        this.state.s73 = this.state.s2 & ~this.state.s10;
        this.state.s123 = this.state.s40 | this.state.s2;
        this.state.s138 = this.state.s24 & this.state.s2;
        this.state.s89 = this.state.s138 & ~this.state.s40;
        this.state.s153 = this.state.s138 ^ this.state.s153;
        this.state.s153 = this.state.s32 | this.state.s153;
        this.state.s123 = this.state.s138 ^ this.state.s123;
        this.state.s123 = this.state.s123 ^ this.state.s32;
        this.state.s150 = this.state.s2 & ~this.state.s138;
        this.state.s111 = this.state.s40 | this.state.s150;
        this.state.s110 = this.state.s111 & ~this.state.s32;
        this.state.s111 = this.state.s111 | this.state.s32;
        this.state.s93 = this.state.s150 ^ this.state.s93;
        this.state.s107 = this.state.s138 & ~this.state.s32;
        this.state.s78 = this.state.s2 & ~this.state.s32;
        this.state.s114 = this.state.s24 & ~this.state.s2;
        this.state.s115 = this.state.s114 & ~this.state.s40;
        this.state.s131 = this.state.s114 & ~this.state.s40;
        this.state.s131 = this.state.s2 ^ this.state.s131;
        this.state.s131 = this.state.s32 & this.state.s131;
        this.state.s131 = this.state.s150 ^ this.state.s131;
        this.state.s95 = this.state.s114 ^ this.state.s95;
        this.state.s95 = this.state.s95 & ~this.state.s32;
        this.state.s114 = this.state.s24 | this.state.s2;
        this.state.s115 = this.state.s114 ^ this.state.s115;
        this.state.s78 = this.state.s115 ^ this.state.s78;
        this.state.s115 = this.state.s40 | this.state.s114;
        this.state.s115 = this.state.s138 ^ this.state.s115;
        this.state.s115 = this.state.s115 | this.state.s32;
        this.state.s115 = this.state.s114 ^ this.state.s115;
        this.state.s114 = this.state.s40 | this.state.s114;
        this.state.s122 = this.state.s114 ^ this.state.s122;
        this.state.s107 = this.state.s114 ^ this.state.s107;
        this.state.s114 = this.state.s114 | this.state.s32;
        this.state.s138 = this.state.s2 & ~this.state.s40;
        this.state.s69 = this.state.s138 & ~this.state.s32;
        this.state.s69 = this.state.s88 ^ this.state.s69;
        // s88 = s24 ^ s2 seeds s70, s145, s13, s67 and s89. At the end it is XORed with s40 for
        // s110, so every read of the plain XOR must come first.
        this.state.s88 = this.state.s24 ^ this.state.s2;
        this.state.s70 = this.state.s40 | this.state.s88;
        this.state.s70 = this.state.s70 | this.state.s32;
        this.state.s145 = this.state.s40 | this.state.s88;
        this.state.s145 = this.state.s2 ^ this.state.s145;
        this.state.s70 = this.state.s145 ^ this.state.s70;
        this.state.s13 = this.state.s88 ^ this.state.s13;
        this.state.s114 = this.state.s13 ^ this.state.s114;
        this.state.s13 = this.state.s88 & ~this.state.s40;
        this.state.s13 = this.state.s32 & this.state.s13;
        this.state.s13 = this.state.s138 ^ this.state.s13;
        this.state.s67 = this.state.s88 ^ this.state.s67;
        this.state.s95 = this.state.s67 ^ this.state.s95;
        this.state.s89 = this.state.s88 ^ this.state.s89;
        this.state.s153 = this.state.s89 ^ this.state.s153;
        this.state.s88 = this.state.s88 ^ this.state.s40;
        this.state.s110 = this.state.s88 ^ this.state.s110;
        // s113 is masked by ~s37 and chained through the entry s130, which is overwritten here,
        // and through s140 and s59. The result updates s34.
        this.state.s113 = this.state.s113 & ~this.state.s37;
        this.state.s113 = this.state.s133 ^ this.state.s113;
        this.state.s130 = this.state.s113 & ~this.state.s130;
        this.state.s130 = this.state.s140 ^ this.state.s130;
        this.state.s140 = this.state.s59 & this.state.s130;
        this.state.s140 = this.state.s18 ^ this.state.s140;
        this.state.s34 = this.state.s140 ^ this.state.s34;
        // s34 feeds the saved s4/s26 values in s103, s132 and s152. s133 is formed three times
        // from s26 & ~s133, with s88 and s89 keeping the first two copies before s133 itself is
        // overwritten.
        this.state.s103 = this.state.s34 | this.state.s103;
        this.state.s103 = this.state.s85 ^ this.state.s103;
        this.state.s132 = this.state.s132 & ~this.state.s34;
        this.state.s132 = this.state.s127 ^ this.state.s132;
        this.state.s132 = this.state.s50 & ~this.state.s132;
        this.state.s127 = this.state.s26 & this.state.s34;
        this.state.s85 = this.state.s127 & ~this.state.s10;
        this.state.s140 = this.state.s34 | this.state.s2;
        this.state.s113 = this.state.s140 | this.state.s10;
        this.state.s133 = this.state.s140 & ~this.state.s2;
        this.state.s88 = this.state.s26 & ~this.state.s133;
        this.state.s89 = this.state.s26 & ~this.state.s133;
        this.state.s133 = this.state.s26 & ~this.state.s133;
        this.state.s133 = this.state.s2 ^ this.state.s133;
        this.state.s133 = this.state.s133 & ~this.state.s10;
        this.state.s67 = this.state.s26 & ~this.state.s140;
        this.state.s67 = this.state.s10 | this.state.s67;
        this.state.s138 = this.state.s2 & this.state.s34;
        this.state.s89 = this.state.s138 ^ this.state.s89;
        this.state.s145 = this.state.s89 & ~this.state.s10;
        this.state.s157 = this.state.s2 & ~this.state.s138;
        this.state.s71 = this.state.s26 & this.state.s138;
        this.state.s71 = this.state.s138 ^ this.state.s71;
        this.state.s113 = this.state.s71 ^ this.state.s113;
        this.state.s152 = this.state.s152 & ~this.state.s34;
        this.state.s152 = this.state.s81 ^ this.state.s152;
        this.state.s152 = this.state.s50 & ~this.state.s152;
        this.state.s152 = this.state.s103 ^ this.state.s152;
        // s47 is updated here. Reads of s47 near the top used its entry value, and the reads
        // below, starting with s152 = s47 & s65, use this new value.
        this.state.s47 = this.state.s152 ^ this.state.s47;
        this.state.s152 = this.state.s47 & this.state.s65;
        this.state.s101 = this.state.s101 & ~this.state.s34;
        this.state.s101 = this.state.s137 ^ this.state.s101;
        this.state.s101 = this.state.s50 & ~this.state.s101;
        this.state.s137 = this.state.s34 & ~this.state.s2;
        this.state.s103 = this.state.s26 & this.state.s137;
        this.state.s103 = this.state.s138 ^ this.state.s103;
        this.state.s85 = this.state.s103 ^ this.state.s85;
        this.state.s85 = this.state.s86 & this.state.s85;
        this.state.s85 = this.state.s113 ^ this.state.s85;
        this.state.s85 = this.state.s85 & ~this.state.s105;
        this.state.s103 = this.state.s86 & this.state.s103;
        this.state.s113 = this.state.s26 & this.state.s137;
        this.state.s113 = this.state.s140 ^ this.state.s113;
        this.state.s113 = this.state.s113 | this.state.s10;
        this.state.s113 = this.state.s74 ^ this.state.s113;
        this.state.s113 = this.state.s86 & ~this.state.s113;
        this.state.s96 = this.state.s34 | this.state.s96;
        this.state.s96 = this.state.s120 ^ this.state.s96;
        this.state.s101 = this.state.s96 ^ this.state.s101;
        // s21 is updated, and s101 = s5 ^ s21. s96 and s101 both then hold s29 & ~(s5 ^ s21), and
        // s120 becomes s5 | s21, which is (s21 & ~s5) ^ s5.
        this.state.s21 = this.state.s101 ^ this.state.s21;
        this.state.s101 = this.state.s5 ^ this.state.s21;
        this.state.s96 = this.state.s29 & ~this.state.s101;
        this.state.s101 = this.state.s29 & ~this.state.s101;
        this.state.s120 = this.state.s21 & ~this.state.s5;
        this.state.s120 = this.state.s5 ^ this.state.s120;
        this.state.s74 = this.state.s26 & ~this.state.s34;
        this.state.s74 = this.state.s138 ^ this.state.s74;
        this.state.s145 = this.state.s74 ^ this.state.s145;
        this.state.s145 = this.state.s86 & ~this.state.s145;
        this.state.s74 = this.state.s26 & ~this.state.s34;
        this.state.s74 = this.state.s2 ^ this.state.s74;
        this.state.s74 = this.state.s74 & ~this.state.s10;
        this.state.s74 = this.state.s89 ^ this.state.s74;
        this.state.s74 = this.state.s86 & this.state.s74;
        // s89 = s2 & ~s34 seeds s138, s140 and s73 before being replaced by s34 ^ s2. The s86
        // masks and the s105 OR or and-not then fold these into s81 and s74.
        this.state.s89 = this.state.s2 & ~this.state.s34;
        this.state.s138 = this.state.s26 & this.state.s89;
        this.state.s138 = this.state.s34 ^ this.state.s138;
        this.state.s138 = this.state.s138 | this.state.s10;
        this.state.s140 = this.state.s89 ^ this.state.s26;
        this.state.s81 = this.state.s10 & this.state.s140;
        this.state.s81 = this.state.s127 ^ this.state.s81;
        this.state.s81 = this.state.s86 & this.state.s81;
        this.state.s127 = this.state.s140 & ~this.state.s10;
        this.state.s73 = this.state.s140 ^ this.state.s73;
        this.state.s74 = this.state.s73 ^ this.state.s74;
        this.state.s74 = this.state.s74 & ~this.state.s105;
        this.state.s89 = this.state.s26 & this.state.s89;
        this.state.s138 = this.state.s89 ^ this.state.s138;
        this.state.s138 = this.state.s86 & this.state.s138;
        this.state.s89 = this.state.s34 ^ this.state.s2;
        this.state.s73 = this.state.s26 & ~this.state.s89;
        this.state.s73 = this.state.s137 ^ this.state.s73;
        this.state.s73 = this.state.s10 & this.state.s73;
        this.state.s73 = this.state.s71 ^ this.state.s73;
        this.state.s73 = this.state.s86 & ~this.state.s73;
        this.state.s127 = this.state.s89 ^ this.state.s127;
        this.state.s81 = this.state.s127 ^ this.state.s81;
        this.state.s81 = this.state.s81 | this.state.s105;
        this.state.s127 = this.state.s89 ^ this.state.s10;
        this.state.s145 = this.state.s127 ^ this.state.s145;
        this.state.s74 = this.state.s145 ^ this.state.s74;
        // s39 is updated here for the only time in the method. All reads of s39 above saw its
        // entry value, and those below see this one. This group combines it with the saved s31/s55
        // products and with s47, s61, s63 and s23.
        this.state.s39 = this.state.s74 ^ this.state.s39;
        this.state.s74 = this.state.s39 | this.state.s31;
        this.state.s74 = this.state.s74 & ~this.state.s47;
        this.state.s145 = this.state.s31 & ~this.state.s39;
        this.state.s152 = this.state.s145 ^ this.state.s152;
        this.state.s152 = this.state.s63 & ~this.state.s152;
        // s127 and s145 both take (s39 | s31 ^ s65) & s47 and then go separate ways. s127 is
        // combined with s64 and gated by s63, while s145 is joined with s68 and s74.
        this.state.s145 = this.state.s39 | this.state.s31;
        this.state.s145 = this.state.s65 ^ this.state.s145;
        this.state.s127 = this.state.s145 & this.state.s47;
        this.state.s145 = this.state.s145 & this.state.s47;
        this.state.s71 = this.state.s39 | this.state.s31;
        this.state.s71 = this.state.s151 ^ this.state.s71;
        this.state.s137 = this.state.s47 & ~this.state.s71;
        this.state.s136 = this.state.s39 | this.state.s136;
        this.state.s136 = this.state.s31 ^ this.state.s136;
        // s128 = (s61 & ~s39) ^ s61, which reduces to s61 & s39. It is split into s160 (masked by
        // ~s31) and s94 (masked by ~s23).
        this.state.s128 = this.state.s61 & ~this.state.s39;
        this.state.s128 = this.state.s61 ^ this.state.s128;
        this.state.s160 = this.state.s128 & ~this.state.s31;
        this.state.s94 = this.state.s128 & ~this.state.s23;
        this.state.s68 = this.state.s65 & ~this.state.s39;
        this.state.s68 = this.state.s97 ^ this.state.s68;
        this.state.s145 = this.state.s68 ^ this.state.s145;
        this.state.s145 = this.state.s63 & ~this.state.s145;
        this.state.s68 = this.state.s39 | this.state.s61;
        this.state.s68 = this.state.s61 ^ this.state.s68;
        this.state.s76 = this.state.s68 & this.state.s31;
        this.state.s68 = this.state.s68 & this.state.s31;
        this.state.s64 = this.state.s39 | this.state.s141;
        this.state.s80 = this.state.s47 | this.state.s64;
        this.state.s80 = this.state.s71 ^ this.state.s80;
        this.state.s152 = this.state.s80 ^ this.state.s152;
        this.state.s127 = this.state.s64 ^ this.state.s127;
        this.state.s127 = this.state.s63 & ~this.state.s127;
        this.state.s141 = this.state.s39 | this.state.s141;
        this.state.s141 = this.state.s65 ^ this.state.s141;
        this.state.s137 = this.state.s141 ^ this.state.s137;
        this.state.s64 = this.state.s31 & ~this.state.s39;
        this.state.s64 = this.state.s142 ^ this.state.s64;
        this.state.s64 = this.state.s64 & ~this.state.s47;
        this.state.s64 = this.state.s141 ^ this.state.s64;
        this.state.s64 = this.state.s63 & this.state.s64;
        this.state.s80 = this.state.s77 & ~this.state.s39;
        this.state.s80 = this.state.s55 ^ this.state.s80;
        this.state.s74 = this.state.s80 ^ this.state.s74;
        this.state.s145 = this.state.s74 ^ this.state.s145;
        this.state.s74 = this.state.s77 & ~this.state.s39;
        this.state.s71 = this.state.s39 | this.state.s61;
        this.state.s71 = this.state.s31 & ~this.state.s71;
        this.state.s71 = this.state.s23 | this.state.s71;
        this.state.s124 = this.state.s39 | this.state.s65;
        this.state.s56 = this.state.s39 | this.state.s97;
        this.state.s56 = this.state.s151 ^ this.state.s56;
        this.state.s56 = this.state.s47 & ~this.state.s56;
        this.state.s56 = this.state.s124 ^ this.state.s56;
        this.state.s64 = this.state.s56 ^ this.state.s64;
        // s65 gains s39 and is masked by s47. s56 = (s39 | s97) ^ s97 equals s39 & ~s97, and it
        // feeds both s65 and s124 before being reused.
        this.state.s65 = this.state.s65 ^ this.state.s39;
        this.state.s65 = this.state.s65 & this.state.s47;
        this.state.s56 = this.state.s39 | this.state.s97;
        this.state.s56 = this.state.s97 ^ this.state.s56;
        this.state.s65 = this.state.s56 ^ this.state.s65;
        this.state.s65 = this.state.s63 & this.state.s65;
        this.state.s124 = this.state.s56 & ~this.state.s47;
        this.state.s124 = this.state.s141 ^ this.state.s124;
        this.state.s127 = this.state.s124 ^ this.state.s127;
        this.state.s77 = this.state.s77 & ~this.state.s39;
        this.state.s77 = this.state.s151 ^ this.state.s77;
        this.state.s151 = this.state.s47 & ~this.state.s77;
        this.state.s151 = this.state.s136 ^ this.state.s151;
        this.state.s136 = this.state.s39 | this.state.s55;
        this.state.s136 = this.state.s47 & ~this.state.s136;
        this.state.s136 = this.state.s80 ^ this.state.s136;
        this.state.s65 = this.state.s136 ^ this.state.s65;
        this.state.s136 = this.state.s39 | this.state.s61;
        this.state.s80 = this.state.s47 & ~this.state.s39;
        this.state.s80 = this.state.s74 ^ this.state.s80;
        this.state.s80 = this.state.s63 & ~this.state.s80;
        this.state.s80 = this.state.s151 ^ this.state.s80;
        // s151 is reused as s61 ^ s39 and added into s160 before the OR with s23. The same value
        // completes s142 at the end of this group.
        this.state.s151 = this.state.s61 ^ this.state.s39;
        this.state.s160 = this.state.s151 ^ this.state.s160;
        this.state.s160 = this.state.s23 | this.state.s160;
        this.state.s97 = this.state.s97 ^ this.state.s39;
        this.state.s97 = this.state.s97 & this.state.s47;
        this.state.s97 = this.state.s56 ^ this.state.s97;
        this.state.s97 = this.state.s63 & ~this.state.s97;
        this.state.s97 = this.state.s137 ^ this.state.s97;
        this.state.s137 = this.state.s142 ^ this.state.s39;
        this.state.s137 = this.state.s47 & ~this.state.s137;
        this.state.s137 = this.state.s77 ^ this.state.s137;
        this.state.s137 = this.state.s63 & this.state.s137;
        this.state.s142 = this.state.s142 & ~this.state.s39;
        this.state.s142 = this.state.s31 ^ this.state.s142;
        this.state.s142 = this.state.s47 & ~this.state.s142;
        this.state.s137 = this.state.s142 ^ this.state.s137;
        this.state.s142 = this.state.s61 & ~this.state.s39;
        this.state.s142 = this.state.s31 | this.state.s142;
        this.state.s142 = this.state.s151 ^ this.state.s142;
        this.state.s142 = this.state.s23 | this.state.s142;
        // s88 and s67 collect s89 = s34 ^ s2 and feed s113. s67 is then reset to (s10 & s89) ^
        // s140, and the chain ends by updating s43.
        this.state.s88 = this.state.s89 ^ this.state.s88;
        this.state.s67 = this.state.s88 ^ this.state.s67;
        this.state.s113 = this.state.s67 ^ this.state.s113;
        this.state.s67 = this.state.s10 & this.state.s89;
        this.state.s67 = this.state.s140 ^ this.state.s67;
        this.state.s138 = this.state.s67 ^ this.state.s138;
        this.state.s81 = this.state.s138 ^ this.state.s81;
        this.state.s43 = this.state.s81 ^ this.state.s43;
        // Products of the new s43 with the saved s5/s51 combinations follow. s121, s35 and s27 act
        // as successive gates, and s81 and s138 both begin as s135 & ~s43.
        this.state.s81 = this.state.s135 & ~this.state.s43;
        this.state.s138 = this.state.s135 & ~this.state.s43;
        this.state.s138 = this.state.s159 ^ this.state.s138;
        this.state.s67 = this.state.s121 & this.state.s138;
        this.state.s140 = this.state.s112 & ~this.state.s43;
        this.state.s140 = this.state.s121 & this.state.s140;
        this.state.s88 = this.state.s129 & ~this.state.s43;
        this.state.s88 = this.state.s164 ^ this.state.s88;
        this.state.s88 = this.state.s35 & ~this.state.s88;
        this.state.s77 = this.state.s43 | this.state.s5;
        this.state.s77 = this.state.s51 ^ this.state.s77;
        this.state.s77 = this.state.s121 & this.state.s77;
        this.state.s56 = this.state.s5 & ~this.state.s43;
        this.state.s56 = this.state.s51 ^ this.state.s56;
        this.state.s74 = this.state.s5 & ~this.state.s43;
        this.state.s74 = this.state.s135 ^ this.state.s74;
        this.state.s74 = this.state.s121 & this.state.s74;
        this.state.s124 = this.state.s5 & ~this.state.s43;
        this.state.s124 = this.state.s159 ^ this.state.s124;
        this.state.s74 = this.state.s124 ^ this.state.s74;
        this.state.s74 = this.state.s35 & ~this.state.s74;
        this.state.s124 = this.state.s43 | this.state.s112;
        this.state.s141 = this.state.s121 & ~this.state.s124;
        this.state.s104 = this.state.s129 ^ this.state.s43;
        this.state.s140 = this.state.s104 ^ this.state.s140;
        this.state.s104 = this.state.s135 & ~this.state.s43;
        this.state.s104 = this.state.s5 ^ this.state.s104;
        this.state.s104 = this.state.s104 | this.state.s121;
        this.state.s104 = this.state.s56 ^ this.state.s104;
        // s139 is built from s118 ^ s43, gated by s121, XORed with s81 and masked by ~s35 before
        // s104 is added. It waits until s77 is complete.
        this.state.s139 = this.state.s118 ^ this.state.s43;
        this.state.s139 = this.state.s121 & this.state.s139;
        this.state.s139 = this.state.s81 ^ this.state.s139;
        this.state.s139 = this.state.s35 & ~this.state.s139;
        this.state.s139 = this.state.s104 ^ this.state.s139;
        this.state.s104 = this.state.s43 | this.state.s118;
        this.state.s104 = this.state.s121 & this.state.s104;
        this.state.s104 = this.state.s138 ^ this.state.s104;
        this.state.s88 = this.state.s104 ^ this.state.s88;
        this.state.s104 = this.state.s5 & ~this.state.s43;
        this.state.s104 = this.state.s118 ^ this.state.s104;
        this.state.s104 = this.state.s121 & ~this.state.s104;
        this.state.s129 = this.state.s129 & ~this.state.s43;
        this.state.s129 = this.state.s135 ^ this.state.s129;
        // s135 is rebuilt from s43 | s5 and gated by s121, s35 and s27. After it absorbs s74, it
        // is XORed with s86 on the last step of this chain and keeps that value to the end of the
        // method.
        this.state.s135 = this.state.s43 | this.state.s5;
        this.state.s135 = this.state.s112 ^ this.state.s135;
        this.state.s135 = this.state.s135 | this.state.s121;
        this.state.s135 = this.state.s124 ^ this.state.s135;
        this.state.s135 = this.state.s35 & this.state.s135;
        this.state.s135 = this.state.s140 ^ this.state.s135;
        this.state.s135 = this.state.s27 & ~this.state.s135;
        this.state.s159 = this.state.s43 | this.state.s159;
        this.state.s159 = this.state.s112 ^ this.state.s159;
        this.state.s67 = this.state.s159 ^ this.state.s67;
        // s159 = s164 ^ s43 is spread into s140 and s56 before being narrowed by ~s121, s35 and
        // s27. The unnarrowed reads must come first.
        this.state.s159 = this.state.s164 ^ this.state.s43;
        this.state.s140 = this.state.s121 & this.state.s159;
        this.state.s140 = this.state.s56 ^ this.state.s140;
        this.state.s56 = this.state.s159 ^ this.state.s121;
        this.state.s74 = this.state.s56 ^ this.state.s74;
        this.state.s135 = this.state.s74 ^ this.state.s135;
        this.state.s135 = this.state.s135 ^ this.state.s86;
        this.state.s159 = this.state.s121 & ~this.state.s159;
        this.state.s159 = this.state.s129 ^ this.state.s159;
        this.state.s159 = this.state.s35 & this.state.s159;
        this.state.s159 = this.state.s164 ^ this.state.s159;
        this.state.s159 = this.state.s27 & ~this.state.s159;
        this.state.s164 = this.state.s5 & ~this.state.s43;
        this.state.s164 = this.state.s5 ^ this.state.s164;
        this.state.s104 = this.state.s164 ^ this.state.s104;
        this.state.s104 = this.state.s35 & ~this.state.s104;
        this.state.s104 = this.state.s67 ^ this.state.s104;
        this.state.s159 = this.state.s104 ^ this.state.s159;
        // s46 gains s159 here. Its earlier reads in the s62 group saw its entry value, and it is
        // not read again afterwards.
        this.state.s46 = this.state.s159 ^ this.state.s46;
        this.state.s159 = this.state.s43 | this.state.s51;
        this.state.s159 = this.state.s112 ^ this.state.s159;
        this.state.s77 = this.state.s159 ^ this.state.s77;
        this.state.s77 = this.state.s35 & ~this.state.s77;
        this.state.s77 = this.state.s140 ^ this.state.s77;
        this.state.s77 = this.state.s77 & this.state.s27;
        this.state.s77 = this.state.s139 ^ this.state.s77;
        // s6 gains s77 here, after its last read in the s52 group, so every use of s6 in the
        // method saw its entry value.
        this.state.s6 = this.state.s77 ^ this.state.s6;
        this.state.s77 = this.state.s43 | this.state.s5;
        this.state.s141 = this.state.s77 ^ this.state.s141;
        // s118 is masked by ~s43 and s35, joined with s141, gated by s27 and XORed with s88 to
        // update s20.
        this.state.s118 = this.state.s118 & ~this.state.s43;
        this.state.s118 = this.state.s35 & this.state.s118;
        this.state.s118 = this.state.s141 ^ this.state.s118;
        this.state.s118 = this.state.s27 & this.state.s118;
        this.state.s118 = this.state.s88 ^ this.state.s118;
        this.state.s20 = this.state.s118 ^ this.state.s20;
        // s89 is narrowed to s26 & s89 and XORed with s157, and then joined with s103 and gated by
        // s105 before updating s45.
        this.state.s89 = this.state.s26 & this.state.s89;
        this.state.s89 = this.state.s157 ^ this.state.s89;
        this.state.s103 = this.state.s89 ^ this.state.s103;
        this.state.s103 = this.state.s105 | this.state.s103;
        this.state.s103 = this.state.s113 ^ this.state.s103;
        this.state.s45 = this.state.s103 ^ this.state.s45;
        // The last steps combine s45, s53 and s29. s113 = (s53 | s45 | s29) ^ s29, which equals
        // (s53 | s45) & ~s29. For s53 = 1100, s45 = 0010 and s29 = 1010 this is 0100.
        this.state.s103 = this.state.s45 | this.state.s29;
        this.state.s113 = this.state.s53 | this.state.s103;
        this.state.s113 = this.state.s29 ^ this.state.s113;
        // (s53 | s45) ^ s45 reduces to s53 & ~s45. Together with s157 = s45 & ~s53 below, it
        // splits the two inputs into their exclusive parts.
        this.state.s89 = this.state.s53 | this.state.s45;
        this.state.s89 = this.state.s45 ^ this.state.s89;
        this.state.s157 = this.state.s45 & ~this.state.s53;
    }
}
