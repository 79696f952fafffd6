package com.elronor.library.adapter.entity.node

// Stand-in for the renamed recycler-adapter helper library (not served): an item of a tree-shaped
// list, shown by a BaseNodeAdapter. The tree only names the type (BaseNodeProvider).

abstract class BaseNode
