package com.elronor.library.adapter

// Stand-in for the renamed recycler-adapter helper library (not served): the provider adapter for
// tree-shaped lists of BaseNode. The tree only names the type (BaseNodeProvider.getAdapter).

import com.elronor.library.adapter.entity.node.BaseNode

abstract class BaseNodeAdapter @JvmOverloads constructor(data: MutableList<BaseNode>? = null) :
    BaseProviderMultiAdapter<BaseNode>(data)
