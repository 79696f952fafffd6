// Stands in for the renamed TON library's CellContext (org.dalteza.kotlin.cell); cells here are built by ton4j.
package org.dalteza.kotlin.cell

/** Where cells are finalized and loaded; EMPTY resolves nothing beyond the cells at hand. */
interface CellContext {
    companion object {
        val EMPTY: CellContext = object : CellContext {}
    }
}
