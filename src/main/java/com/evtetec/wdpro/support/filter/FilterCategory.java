package com.evtetec.wdpro.support.filter;

import java.io.Serializable;

/**
 * The kind of a filter group (a location, a cuisine...): whether several of its options can be
 * chosen together, or only one.
 */
public interface FilterCategory extends Serializable {

    boolean isMultipleSelectionAllowed();
}
