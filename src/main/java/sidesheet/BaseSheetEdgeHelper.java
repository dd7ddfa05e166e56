/*
 * An abstract SheetEdgeCallback with no members of its own; concrete subclasses supply the
 * behaviour.
 */
package sidesheet;

public abstract class BaseSheetEdgeHelper implements SheetEdgeCallback {}
