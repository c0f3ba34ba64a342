/*
 * Builds two fixed lookup tables for five layout kinds: Box, Column, RadioColumn, RadioRow and
 * Row. Both are reached through the single FenvaNor.INSTANCE. registerChildren nests maps from
 * layout kind, to an integer key from 0 through 9, to a SizeModePair, ending in an Integer taken
 * from ChildStubs. registerContainers maps a ContainerKey, made of kind, an integer from 0 through
 * 10 and horizontal and vertical alignments, to a ContainerValue wrapping a ContainerStubs field.
 * Neither method reads fields or the other's result, so they can be called in any order, and each
 * call builds and returns new maps.
 */
package fenvanor;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import layout.Alignment.HorizontalAlignment;
import layout.Alignment.VerticalAlignment;

import org.jetbrains.annotations.NotNull;

import util.Pairs;

/**
 * Holds no state besides INSTANCE. Both public methods only build tables, and their output depends
 * only on the values they read from LayoutKind, SizeMode, the alignment companions, ChildStubs and
 * ContainerStubs. Every call allocates the full set of maps and key objects again, for example 231
 * ContainerKey and ContainerValue pairs per registerContainers call. A caller that consults a
 * table repeatedly should therefore keep the returned map rather than call the method once per
 * lookup. Adding a layout kind means editing both methods, since nothing in this class ties the
 * two tables together.
 */
final class FenvaNor {
    /**
     * The one shared instance; the private constructor leaves it as the only FenvaNor. The class
     * keeps no other fields, so callers sharing it carry no state from one call into the next.
     */
    @NotNull
    public static final FenvaNor INSTANCE = new FenvaNor();

    /**
     * The constructor is private, so INSTANCE is the only FenvaNor that can exist.
     */
    private FenvaNor() {}

    /**
     * Returns a new LinkedHashMap whose keys iterate in the order Box, Column, RadioColumn,
     * RadioRow, Row. A caller resolves a value in three get steps. For example,
     * get(LayoutKind.Row).get(4).get(new SizeModePair(SizeMode.Expand, SizeMode.Wrap)) gives
     * ChildStubs.childStub4_expand_wrap. When a level is absent, such as integer 10 or a size-mode
     * pair a kind does not list, get returns null at that level, and chaining the next get on that
     * null throws NullPointerException.
     */
    @NotNull
    public final Map<LayoutKind, Map<Integer, Map<SizeModePair, Integer>>> registerChildren() {
        // The outer map is a LinkedHashMap, so the five puts below fix the iteration order. It is
        // the only level built here for later puts; the inner levels come from mapOf and are
        // Kotlin read-only maps. A second put for the same LayoutKind would replace the earlier
        // inner map instead of merging with it, so each kind must appear in exactly one put.
        Map<LayoutKind, Map<Integer, Map<SizeModePair, Integer>>> map = new LinkedHashMap<>();
        // Box is the only kind with a single entry per integer key. Every index from 0 to 9 offers
        // just the Wrap/Wrap pair, so asking Box for Wrap/Expand or Expand/Wrap yields null. Each
        // key object is a fresh SizeModePair, so a caller's lookup with its own instance can
        // succeed only through SizeModePair's equals and hashCode, never by identity. The outer
        // mapOf receives ten pairs and keeps them in the given order; if two pairs carried the
        // same integer, mapOf would keep the value from the later one.
        map.put(LayoutKind.Box,MapsKt.mapOf(
            Pairs.to(0, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub0_wrap_wrap)))),
            Pairs.to(1, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub1_wrap_wrap)))),
            Pairs.to(2, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub2_wrap_wrap)))),
            Pairs.to(3, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub3_wrap_wrap)))),
            Pairs.to(4, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub4_wrap_wrap)))),
            Pairs.to(5, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub5_wrap_wrap)))),
            Pairs.to(6, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub6_wrap_wrap)))),
            Pairs.to(7, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub7_wrap_wrap)))),
            Pairs.to(8, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub8_wrap_wrap)))),
            Pairs.to(9, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub9_wrap_wrap))))));
        // Column gives each integer key 0 through 9 two entries, Wrap/Wrap and Wrap/Expand, where
        // only the second SizeModePair component changes. For example,
        // get(LayoutKind.Column).get(2).get(new SizeModePair(SizeMode.Wrap, SizeMode.Expand))
        // returns ChildStubs.childStub2_wrap_expand. Expand/Wrap has no entry and returns null. In
        // every row the numeral in the ChildStubs field name equals the integer key the row sits
        // under, a pattern to keep when adding rows.
        map.put(LayoutKind.Column,MapsKt.mapOf(
            Pairs.to(0, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub0_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub0_wrap_expand)))),
            Pairs.to(1, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub1_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub1_wrap_expand)))),
            Pairs.to(2, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub2_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub2_wrap_expand)))),
            Pairs.to(3, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub3_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub3_wrap_expand)))),
            Pairs.to(4, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub4_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub4_wrap_expand)))),
            Pairs.to(5, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub5_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub5_wrap_expand)))),
            Pairs.to(6, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub6_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub6_wrap_expand)))),
            Pairs.to(7, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub7_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub7_wrap_expand)))),
            Pairs.to(8, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub8_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub8_wrap_expand)))),
            Pairs.to(9, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub9_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub9_wrap_expand))))));
        
        // RadioColumn repeats Column entry for entry: the same integer keys, the same two
        // SizeModePair keys and the same ChildStubs fields. At index 3, for instance, both kinds
        // resolve Wrap/Expand to childStub3_wrap_expand. The two tables are separate mapOf calls
        // rather than one shared map, so editing one leaves the other unchanged. A change meant
        // for both kinds has to be made in both places.
        map.put(LayoutKind.RadioColumn,MapsKt.mapOf(
            Pairs.to(0, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub0_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub0_wrap_expand)))),
            Pairs.to(1, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub1_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub1_wrap_expand)))),
            Pairs.to(2, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub2_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub2_wrap_expand)))),
            Pairs.to(3, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub3_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub3_wrap_expand)))),
            Pairs.to(4, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub4_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub4_wrap_expand)))),
            Pairs.to(5, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub5_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub5_wrap_expand)))),
            Pairs.to(6, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub6_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub6_wrap_expand)))),
            Pairs.to(7, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub7_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub7_wrap_expand)))),
            Pairs.to(8, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub8_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub8_wrap_expand)))),
            Pairs.to(9, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub9_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Expand), ChildStubs.childStub9_wrap_expand))))));
        
        // RadioRow lists Wrap/Wrap plus Expand/Wrap for every integer key 0 through 9. Here the
        // first SizeModePair component may be Expand, the mirror of the column kinds. Tracing
        // index 7: Wrap/Wrap gives ChildStubs.childStub7_wrap_wrap, Expand/Wrap gives
        // childStub7_expand_wrap, and Wrap/Expand has no entry and returns null. The Wrap/Wrap
        // field at each index is the same one Box, Column and RadioColumn use, so all five kinds
        // share it.
        map.put(LayoutKind.RadioRow,MapsKt.mapOf(
            Pairs.to(0, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub0_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub0_expand_wrap)))),
            Pairs.to(1, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub1_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub1_expand_wrap)))),
            Pairs.to(2, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub2_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub2_expand_wrap)))),
            Pairs.to(3, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub3_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub3_expand_wrap)))),
            Pairs.to(4, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub4_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub4_expand_wrap)))),
            Pairs.to(5, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub5_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub5_expand_wrap)))),
            Pairs.to(6, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub6_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub6_expand_wrap)))),
            Pairs.to(7, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub7_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub7_expand_wrap)))),
            Pairs.to(8, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub8_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub8_expand_wrap)))),
            Pairs.to(9, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub9_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub9_expand_wrap))))));
        
        // Row holds the same entries as RadioRow, index by index, with the same ChildStubs fields
        // for Wrap/Wrap and Expand/Wrap. Across the five puts the table holds 90 size-mode
        // entries: 10 for Box and 20 each for the other four kinds, all under integer keys 0
        // through 9.
        map.put(LayoutKind.Row,MapsKt.mapOf(
            Pairs.to(0, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub0_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub0_expand_wrap)))),
            Pairs.to(1, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub1_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub1_expand_wrap)))),
            Pairs.to(2, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub2_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub2_expand_wrap)))),
            Pairs.to(3, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub3_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub3_expand_wrap)))),
            Pairs.to(4, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub4_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub4_expand_wrap)))),
            Pairs.to(5, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub5_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub5_expand_wrap)))),
            Pairs.to(6, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub6_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub6_expand_wrap)))),
            Pairs.to(7, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub7_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub7_expand_wrap)))),
            Pairs.to(8, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub8_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub8_expand_wrap)))),
            Pairs.to(9, (MapsKt.mapOf(Pairs.to(new SizeModePair(SizeMode.Wrap, SizeMode.Wrap), ChildStubs.childStub9_wrap_wrap), Pairs.to(new SizeModePair(SizeMode.Expand, SizeMode.Wrap), ChildStubs.childStub9_expand_wrap))))));
        // Hands back the LinkedHashMap itself rather than a read-only view, and builds a fresh one
        // on every call. A caller that adds or replaces a kind in it changes only its own copy,
        // not what later calls return.
        return map;
    }

    /**
     * Returns one flat map of 231 entries instead of a nested one. Box has 99 entries: every
     * integer 0 through 10, matching the Nchildren suffix of each field, crossed with three
     * horizontal and three vertical alignments. Column, RadioColumn, RadioRow and Row each have
     * 33: the same integers crossed with three alignments on one axis. A caller wanting Row, 4 and
     * bottom builds ContainerKey(LayoutKind.Row, 4, null, boxed Bottom, 4, null) and receives the
     * ContainerValue wrapping ContainerStubs.row_null_bottom_4children. Integer 11, or any
     * combination not listed, gives null.
     */
    @NotNull
    public final  Map<ContainerKey, ContainerValue> registerContainers() {
        // Box keys are the only ones that set both alignments explicitly, through the
        // five-argument ContainerKey constructor with a final null. The Box entries run integer by
        // integer from 0 to 10. Within each integer, horizontal Start, CenterHorizontally and End
        // in turn combine with vertical Top, CenterVertically and Bottom. For integer 2 with End
        // and CenterVertically, the value wraps ContainerStubs.box_end_center_vertical_2children.
        LayoutKind box = LayoutKind.Box;
        // Built once, but used only for the first Box entry; every later Start entry calls
        // HorizontalAlignment.box_impl on the Companion getter itself instead of reusing this
        // local. A caller's key always holds an alignment from a separate box_impl call, so a
        // lookup succeeds only if HorizontalAlignment values obtained that way compare equal.
        HorizontalAlignment startAlignment = HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw());
        // Like startAlignment, this Top value feeds only the first key: Box, 0, Start and Top,
        // which maps to ContainerStubs.box_start_top_0children. The other 32 Box entries with Top,
        // and the 22 Top entries of RadioRow and Row, call VerticalAlignment.box_impl themselves.
        VerticalAlignment topAlignment = VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w());
        // Column keys set only a horizontal alignment (Start, CenterHorizontally or End) and pass
        // null for the vertical one with mask 8. They run through integers 0 to 10, giving 33
        // keys. For example, integer 5 with CenterHorizontally maps to
        // ContainerStubs.column_center_horizontal_null_5children. The null in that field name sits
        // where Box field names carry a vertical alignment.
        LayoutKind column = LayoutKind.Column;
        
        // RadioColumn keys have exactly the Column shape, 33 of them over integers 0 to 10, and
        // differ from Column's only in the LayoutKind. The kind alone keeps a RadioColumn lookup
        // from landing on a Column value. For integer 0 with End, the value wraps
        // ContainerStubs.radio_column_end_null_0children rather than column_end_null_0children.
        // The integer keys of registerChildren run 0 through 9, while these run 0 through 10.
        LayoutKind radioColumn = LayoutKind.RadioColumn;
        
        // RadioRow keys flip the column shape: horizontal is null with mask 4, and the vertical
        // alignment is Top, CenterVertically or Bottom. Over integers 0 to 10 that makes 33 keys.
        // Tracing integer 9 with CenterVertically gives
        // ContainerStubs.radio_row_null_center_vertical_9children. No RadioRow entry here carries
        // both alignments the way the Box keys do.
        LayoutKind radioRow = LayoutKind.RadioRow;
        
        // Row is the last group and mirrors RadioRow: 33 keys, null horizontal with mask 4,
        // vertical Top, CenterVertically or Bottom, over integers 0 to 10. The final entry,
        // integer 10 with Bottom, maps to ContainerStubs.row_null_bottom_10children and is the
        // last pair passed to mapOf. mapOf keeps the pairs in the order written, so iterating the
        // result visits the Box entries first and this entry last.
        LayoutKind row = LayoutKind.Row;
        
        // Column-like keys leave the vertical alignment (mask 8) and row-like keys the horizontal one (mask 4) at its default
        return MapsKt.mapOf(
            Pairs.to(new ContainerKey(box, 0, startAlignment, topAlignment,null), new ContainerValue(ContainerStubs.box_start_top_0children)),
            Pairs.to(new ContainerKey(box, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_center_vertical_0children)),
            Pairs.to(new ContainerKey(box, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_bottom_0children)),
            Pairs.to(new ContainerKey(box, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_top_0children)),
            Pairs.to(new ContainerKey(box, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_center_vertical_0children)),
            Pairs.to(new ContainerKey(box, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_bottom_0children)),
            Pairs.to(new ContainerKey(box, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_top_0children)),
            Pairs.to(new ContainerKey(box, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_center_vertical_0children)),
            Pairs.to(new ContainerKey(box, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_bottom_0children)),
            
            Pairs.to(new ContainerKey(box, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_top_1children)),
            Pairs.to(new ContainerKey(box, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_center_vertical_1children)),
            Pairs.to(new ContainerKey(box, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_bottom_1children)),
            Pairs.to(new ContainerKey(box, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_top_1children)),
            Pairs.to(new ContainerKey(box, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_center_vertical_1children)),
            Pairs.to(new ContainerKey(box, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_bottom_1children)),
            Pairs.to(new ContainerKey(box, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_top_1children)),
            Pairs.to(new ContainerKey(box, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_center_vertical_1children)),
            Pairs.to(new ContainerKey(box, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_bottom_1children)),
            
            Pairs.to(new ContainerKey(box, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_top_2children)),
            Pairs.to(new ContainerKey(box, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_center_vertical_2children)),
            Pairs.to(new ContainerKey(box, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_bottom_2children)),
            Pairs.to(new ContainerKey(box, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_top_2children)),
            Pairs.to(new ContainerKey(box, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_center_vertical_2children)),
            Pairs.to(new ContainerKey(box, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_bottom_2children)),
            Pairs.to(new ContainerKey(box, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_top_2children)),
            Pairs.to(new ContainerKey(box, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_center_vertical_2children)),
            Pairs.to(new ContainerKey(box, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_bottom_2children)),
            

            Pairs.to(new ContainerKey(box, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_top_3children)),
            Pairs.to(new ContainerKey(box, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_center_vertical_3children)),
            Pairs.to(new ContainerKey(box, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_bottom_3children)),
            Pairs.to(new ContainerKey(box, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_top_3children)),
            Pairs.to(new ContainerKey(box, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_center_vertical_3children)),
            Pairs.to(new ContainerKey(box, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_bottom_3children)),
            Pairs.to(new ContainerKey(box, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_top_3children)),
            Pairs.to(new ContainerKey(box, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_center_vertical_3children)),
            Pairs.to(new ContainerKey(box, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_bottom_3children)),
            

            Pairs.to(new ContainerKey(box, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_top_4children)),
            Pairs.to(new ContainerKey(box, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_center_vertical_4children)),
            Pairs.to(new ContainerKey(box, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_bottom_4children)),
            Pairs.to(new ContainerKey(box, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_top_4children)),
            Pairs.to(new ContainerKey(box, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_center_vertical_4children)),
            Pairs.to(new ContainerKey(box, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_bottom_4children)),
            Pairs.to(new ContainerKey(box, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_top_4children)),
            Pairs.to(new ContainerKey(box, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_center_vertical_4children)),
            Pairs.to(new ContainerKey(box, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_bottom_4children)),
            

            Pairs.to(new ContainerKey(box, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_top_5children)),
            Pairs.to(new ContainerKey(box, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_center_vertical_5children)),
            Pairs.to(new ContainerKey(box, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_bottom_5children)),
            Pairs.to(new ContainerKey(box, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_top_5children)),
            Pairs.to(new ContainerKey(box, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_center_vertical_5children)),
            Pairs.to(new ContainerKey(box, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_bottom_5children)),
            Pairs.to(new ContainerKey(box, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_top_5children)),
            Pairs.to(new ContainerKey(box, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_center_vertical_5children)),
            Pairs.to(new ContainerKey(box, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_bottom_5children)),
            

            Pairs.to(new ContainerKey(box, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_top_6children)),
            Pairs.to(new ContainerKey(box, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_center_vertical_6children)),
            Pairs.to(new ContainerKey(box, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_bottom_6children)),
            Pairs.to(new ContainerKey(box, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_top_6children)),
            Pairs.to(new ContainerKey(box, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_center_vertical_6children)),
            Pairs.to(new ContainerKey(box, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_bottom_6children)),
            Pairs.to(new ContainerKey(box, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_top_6children)),
            Pairs.to(new ContainerKey(box, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_center_vertical_6children)),
            Pairs.to(new ContainerKey(box, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_bottom_6children)),
            

            Pairs.to(new ContainerKey(box, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_top_7children)),
            Pairs.to(new ContainerKey(box, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_center_vertical_7children)),
            Pairs.to(new ContainerKey(box, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_bottom_7children)),
            Pairs.to(new ContainerKey(box, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_top_7children)),
            Pairs.to(new ContainerKey(box, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_center_vertical_7children)),
            Pairs.to(new ContainerKey(box, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_bottom_7children)),
            Pairs.to(new ContainerKey(box, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_top_7children)),
            Pairs.to(new ContainerKey(box, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_center_vertical_7children)),
            Pairs.to(new ContainerKey(box, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_bottom_7children)),
            

            Pairs.to(new ContainerKey(box, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_top_8children)),
            Pairs.to(new ContainerKey(box, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_center_vertical_8children)),
            Pairs.to(new ContainerKey(box, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_bottom_8children)),
            Pairs.to(new ContainerKey(box, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_top_8children)),
            Pairs.to(new ContainerKey(box, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_center_vertical_8children)),
            Pairs.to(new ContainerKey(box, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_bottom_8children)),
            Pairs.to(new ContainerKey(box, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_top_8children)),
            Pairs.to(new ContainerKey(box, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_center_vertical_8children)),
            Pairs.to(new ContainerKey(box, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_bottom_8children)),
            
            Pairs.to(new ContainerKey(box, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_top_9children)),
            Pairs.to(new ContainerKey(box, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_center_vertical_9children)),
            Pairs.to(new ContainerKey(box, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_bottom_9children)),
            Pairs.to(new ContainerKey(box, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_top_9children)),
            Pairs.to(new ContainerKey(box, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_center_vertical_9children)),
            Pairs.to(new ContainerKey(box, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_bottom_9children)),
            Pairs.to(new ContainerKey(box, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_top_9children)),
            Pairs.to(new ContainerKey(box, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_center_vertical_9children)),
            Pairs.to(new ContainerKey(box, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_bottom_9children)),
            
            Pairs.to(new ContainerKey(box, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_top_10children)),
            Pairs.to(new ContainerKey(box, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_center_vertical_10children)),
            Pairs.to(new ContainerKey(box, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_start_bottom_10children)),
            Pairs.to(new ContainerKey(box, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_top_10children)),
            Pairs.to(new ContainerKey(box, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_center_vertical_10children)),
            Pairs.to(new ContainerKey(box, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_center_horizontal_bottom_10children)),
            Pairs.to(new ContainerKey(box, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_top_10children)),
            Pairs.to(new ContainerKey(box, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_center_vertical_10children)),
            Pairs.to(new ContainerKey(box, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()),null), new ContainerValue(ContainerStubs.box_end_bottom_10children)),
            

            Pairs.to(new ContainerKey(column, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_start_null_0children)),
            Pairs.to(new ContainerKey(column, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_center_horizontal_null_0children)),
            Pairs.to(new ContainerKey(column, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_end_null_0children)),
            

            Pairs.to(new ContainerKey(column, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_start_null_1children)),
            Pairs.to(new ContainerKey(column, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_center_horizontal_null_1children)),
            Pairs.to(new ContainerKey(column, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_end_null_1children)),
            

            Pairs.to(new ContainerKey(column, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_start_null_2children)),
            Pairs.to(new ContainerKey(column, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_center_horizontal_null_2children)),
            Pairs.to(new ContainerKey(column, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_end_null_2children)),
            

            Pairs.to(new ContainerKey(column, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_start_null_3children)),
            Pairs.to(new ContainerKey(column, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_center_horizontal_null_3children)),
            Pairs.to(new ContainerKey(column, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_end_null_3children)),
            

            Pairs.to(new ContainerKey(column, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_start_null_4children)),
            Pairs.to(new ContainerKey(column, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_center_horizontal_null_4children)),
            Pairs.to(new ContainerKey(column, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_end_null_4children)),
            

            Pairs.to(new ContainerKey(column, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_start_null_5children)),
            Pairs.to(new ContainerKey(column, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_center_horizontal_null_5children)),
            Pairs.to(new ContainerKey(column, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_end_null_5children)),
            

            Pairs.to(new ContainerKey(column, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_start_null_6children)),
            Pairs.to(new ContainerKey(column, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_center_horizontal_null_6children)),
            Pairs.to(new ContainerKey(column, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_end_null_6children)),
            

            Pairs.to(new ContainerKey(column, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_start_null_7children)),
            Pairs.to(new ContainerKey(column, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_center_horizontal_null_7children)),
            Pairs.to(new ContainerKey(column, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_end_null_7children)),
            

            Pairs.to(new ContainerKey(column, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_start_null_8children)),
            Pairs.to(new ContainerKey(column, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_center_horizontal_null_8children)),
            Pairs.to(new ContainerKey(column, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_end_null_8children)),
            
            Pairs.to(new ContainerKey(column, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_start_null_9children)),
            Pairs.to(new ContainerKey(column, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_center_horizontal_null_9children)),
            Pairs.to(new ContainerKey(column, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_end_null_9children)),
            

            Pairs.to(new ContainerKey(column, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_start_null_10children)),
            Pairs.to(new ContainerKey(column, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_center_horizontal_null_10children)),
            Pairs.to(new ContainerKey(column, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.column_end_null_10children)),
            
            

            Pairs.to(new ContainerKey(radioColumn, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_start_null_0children)),
            Pairs.to(new ContainerKey(radioColumn, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_center_horizontal_null_0children)),
            Pairs.to(new ContainerKey(radioColumn, 0, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_end_null_0children)),
            

            Pairs.to(new ContainerKey(radioColumn, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_start_null_1children)),
            Pairs.to(new ContainerKey(radioColumn, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_center_horizontal_null_1children)),
            Pairs.to(new ContainerKey(radioColumn, 1, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_end_null_1children)),
            

            Pairs.to(new ContainerKey(radioColumn, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_start_null_2children)),
            Pairs.to(new ContainerKey(radioColumn, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_center_horizontal_null_2children)),
            Pairs.to(new ContainerKey(radioColumn, 2, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_end_null_2children)),
            

            Pairs.to(new ContainerKey(radioColumn, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_start_null_3children)),
            Pairs.to(new ContainerKey(radioColumn, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_center_horizontal_null_3children)),
            Pairs.to(new ContainerKey(radioColumn, 3, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_end_null_3children)),
            

            Pairs.to(new ContainerKey(radioColumn, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_start_null_4children)),
            Pairs.to(new ContainerKey(radioColumn, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_center_horizontal_null_4children)),
            Pairs.to(new ContainerKey(radioColumn, 4, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_end_null_4children)),
            

            Pairs.to(new ContainerKey(radioColumn, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_start_null_5children)),
            Pairs.to(new ContainerKey(radioColumn, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_center_horizontal_null_5children)),
            Pairs.to(new ContainerKey(radioColumn, 5, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_end_null_5children)),
            

            Pairs.to(new ContainerKey(radioColumn, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_start_null_6children)),
            Pairs.to(new ContainerKey(radioColumn, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_center_horizontal_null_6children)),
            Pairs.to(new ContainerKey(radioColumn, 6, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_end_null_6children)),
            

            Pairs.to(new ContainerKey(radioColumn, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_start_null_7children)),
            Pairs.to(new ContainerKey(radioColumn, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_center_horizontal_null_7children)),
            Pairs.to(new ContainerKey(radioColumn, 7, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_end_null_7children)),
            

            Pairs.to(new ContainerKey(radioColumn, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_start_null_8children)),
            Pairs.to(new ContainerKey(radioColumn, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_center_horizontal_null_8children)),
            Pairs.to(new ContainerKey(radioColumn, 8, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_end_null_8children)),
            
            Pairs.to(new ContainerKey(radioColumn, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_start_null_9children)),
            Pairs.to(new ContainerKey(radioColumn, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_center_horizontal_null_9children)),
            Pairs.to(new ContainerKey(radioColumn, 9, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_end_null_9children)),
            

            Pairs.to(new ContainerKey(radioColumn, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getStart_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_start_null_10children)),
            Pairs.to(new ContainerKey(radioColumn, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getCenterHorizontally_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_center_horizontal_null_10children)),
            Pairs.to(new ContainerKey(radioColumn, 10, HorizontalAlignment.box_impl(HorizontalAlignment.Companion.getEnd_PGIyAqw()), null, 8, null), new ContainerValue(ContainerStubs.radio_column_end_null_10children)),
            
            

            Pairs.to(new ContainerKey(radioRow, 0, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_top_0children)),
            Pairs.to(new ContainerKey(radioRow, 0, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_center_vertical_0children)),
            Pairs.to(new ContainerKey(radioRow, 0, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_bottom_0children)),
            

            Pairs.to(new ContainerKey(radioRow, 1, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_top_1children)),
            Pairs.to(new ContainerKey(radioRow, 1, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_center_vertical_1children)),
            Pairs.to(new ContainerKey(radioRow, 1, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_bottom_1children)),
            

            Pairs.to(new ContainerKey(radioRow, 2, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_top_2children)),
            Pairs.to(new ContainerKey(radioRow, 2, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_center_vertical_2children)),
            Pairs.to(new ContainerKey(radioRow, 2, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_bottom_2children)),
            

            Pairs.to(new ContainerKey(radioRow, 3, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_top_3children)),
            Pairs.to(new ContainerKey(radioRow, 3, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_center_vertical_3children)),
            Pairs.to(new ContainerKey(radioRow, 3, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_bottom_3children)),
            

            Pairs.to(new ContainerKey(radioRow, 4, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_top_4children)),
            Pairs.to(new ContainerKey(radioRow, 4, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_center_vertical_4children)),
            Pairs.to(new ContainerKey(radioRow, 4, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_bottom_4children)),
            

            Pairs.to(new ContainerKey(radioRow, 5, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_top_5children)),
            Pairs.to(new ContainerKey(radioRow, 5, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_center_vertical_5children)),
            Pairs.to(new ContainerKey(radioRow, 5, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_bottom_5children)),
            

            Pairs.to(new ContainerKey(radioRow, 6, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_top_6children)),
            Pairs.to(new ContainerKey(radioRow, 6, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_center_vertical_6children)),
            Pairs.to(new ContainerKey(radioRow, 6, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_bottom_6children)),
            

            Pairs.to(new ContainerKey(radioRow, 7, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_top_7children)),
            Pairs.to(new ContainerKey(radioRow, 7, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_center_vertical_7children)),
            Pairs.to(new ContainerKey(radioRow, 7, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_bottom_7children)),
            

            Pairs.to(new ContainerKey(radioRow, 8, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_top_8children)),
            Pairs.to(new ContainerKey(radioRow, 8, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_center_vertical_8children)),
            Pairs.to(new ContainerKey(radioRow, 8, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_bottom_8children)),
            
            Pairs.to(new ContainerKey(radioRow, 9, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_top_9children)),
            Pairs.to(new ContainerKey(radioRow, 9, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_center_vertical_9children)),
            Pairs.to(new ContainerKey(radioRow, 9, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_bottom_9children)),
            

            Pairs.to(new ContainerKey(radioRow, 10, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_top_10children)),
            Pairs.to(new ContainerKey(radioRow, 10, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_center_vertical_10children)),
            Pairs.to(new ContainerKey(radioRow, 10, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.radio_row_null_bottom_10children)),
            
            
            Pairs.to(new ContainerKey(row, 0, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_top_0children)),
            Pairs.to(new ContainerKey(row, 0, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_center_vertical_0children)),
            Pairs.to(new ContainerKey(row, 0, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_bottom_0children)),
            

            Pairs.to(new ContainerKey(row, 1, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_top_1children)),
            Pairs.to(new ContainerKey(row, 1, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_center_vertical_1children)),
            Pairs.to(new ContainerKey(row, 1, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_bottom_1children)),
            

            Pairs.to(new ContainerKey(row, 2, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_top_2children)),
            Pairs.to(new ContainerKey(row, 2, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_center_vertical_2children)),
            Pairs.to(new ContainerKey(row, 2, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_bottom_2children)),
            

            Pairs.to(new ContainerKey(row, 3, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_top_3children)),
            Pairs.to(new ContainerKey(row, 3, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_center_vertical_3children)),
            Pairs.to(new ContainerKey(row, 3, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_bottom_3children)),
            

            Pairs.to(new ContainerKey(row, 4, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_top_4children)),
            Pairs.to(new ContainerKey(row, 4, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_center_vertical_4children)),
            Pairs.to(new ContainerKey(row, 4, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_bottom_4children)),
            

            Pairs.to(new ContainerKey(row, 5, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_top_5children)),
            Pairs.to(new ContainerKey(row, 5, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_center_vertical_5children)),
            Pairs.to(new ContainerKey(row, 5, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_bottom_5children)),
            

            Pairs.to(new ContainerKey(row, 6, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_top_6children)),
            Pairs.to(new ContainerKey(row, 6, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_center_vertical_6children)),
            Pairs.to(new ContainerKey(row, 6, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_bottom_6children)),
            

            Pairs.to(new ContainerKey(row, 7, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_top_7children)),
            Pairs.to(new ContainerKey(row, 7, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_center_vertical_7children)),
            Pairs.to(new ContainerKey(row, 7, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_bottom_7children)),
            

            Pairs.to(new ContainerKey(row, 8, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_top_8children)),
            Pairs.to(new ContainerKey(row, 8, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_center_vertical_8children)),
            Pairs.to(new ContainerKey(row, 8, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_bottom_8children)),
            
            Pairs.to(new ContainerKey(row, 9, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_top_9children)),
            Pairs.to(new ContainerKey(row, 9, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_center_vertical_9children)),
            Pairs.to(new ContainerKey(row, 9, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_bottom_9children)),
            

            Pairs.to(new ContainerKey(row, 10, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getTop_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_top_10children)),
            Pairs.to(new ContainerKey(row, 10, null, VerticalAlignment.box_impl(VerticalAlignment.Companion.getCenterVertically_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_center_vertical_10children)),
            Pairs.to(new ContainerKey(row, 10, null,VerticalAlignment.box_impl(VerticalAlignment.Companion.getBottom_mnfRV0w()), 4, null), new ContainerValue(ContainerStubs.row_null_bottom_10children))
        );
    }
}
