// Stand-in for FML's config specification.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
