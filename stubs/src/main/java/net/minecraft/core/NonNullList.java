// Stand-in for Minecraft's list that refuses nulls.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private NonNullList(List<E> list) { this.list = list; }
	public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }

	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		// This list can grow, while Minecraft's fixed-size one rejects add and remove.
		return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(defaultValue))));
	}

	@Override
	public E get(int index) { return list.get(index); }

	@Override
	public E set(int index, E value) { return list.set(index, Objects.requireNonNull(value)); }

	@Override
	public void add(int index, E value) { list.add(index, Objects.requireNonNull(value)); }

	@Override
	public E remove(int index) { return list.remove(index); }

	@Override
	public int size() { return list.size(); }
}
