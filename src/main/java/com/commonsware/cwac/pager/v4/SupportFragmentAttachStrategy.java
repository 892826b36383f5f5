package com.commonsware.cwac.pager.v4;

final class SupportFragmentAttachStrategy implements ArrayPagerAdapter.FragmentAttachListener {

}
