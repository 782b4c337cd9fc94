package com.fenrizo.createfisheryindustry.item;

/** What a harpoon pouch holds, as its tooltip shows it. */
public class HarpoonPouchContents {
}
