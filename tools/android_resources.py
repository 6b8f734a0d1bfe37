#!/usr/bin/env python3
"""The Android build's resource step, run by Maven in generate-sources from the project root.

Puts the unpacked AARs' classes into target/classes, packs the app's, the stand-in Fluent icons'
and every AAR's resources with aapt into target/app.ap_ (writing an R class for each library
package), writes the view binding classes from the layouts, and tells Robolectric where the
packed resources are.
"""
import os
import re
import shutil
import subprocess
import xml.etree.ElementTree as ET
import zipfile

TARGET = "target"
GEN = os.path.join(TARGET, "generated-sources", "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"
APP_PACKAGE = "com.draronor.app"
FLUENT_PACKAGE = "com.microsoft.fluent.mobile.icons"


def unpack_aars():
    """Merges each AAR's classes into target/classes; returns its resource folders and packages."""
    res_dirs, packages = [], []
    aars = os.path.join(TARGET, "aars")
    for file in sorted(os.listdir(aars)):
        name, aar = file[:-len(".aar")], os.path.join(TARGET, "aar", file[:-len(".aar")])
        shutil.rmtree(aar, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, file)) as z:
            z.extractall(aar)
        jars = [os.path.join(aar, "classes.jar")]
        libs = os.path.join(aar, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(os.path.join(TARGET, "classes"),
                                 [n for n in z.namelist()
                                  if not n.startswith("META-INF") or n.endswith(".kotlin_module")])
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(copy_res(res, os.path.join(TARGET, "aar-res", name)))
            manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def copy_res(src, dst):
    """This aapt rejects <id name="x"/> in values: the copy says <item type="id" name="x"/>."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for folder in os.listdir(dst):
        if not folder.startswith("values"):
            continue
        for f in os.listdir(os.path.join(dst, folder)):
            path = os.path.join(dst, folder, f)
            text = open(path, encoding="utf-8").read()
            fixed = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)
    return dst


def lstar_package():
    """A small package named android declaring android:lStar (API 31), which androidx.core uses."""
    base = os.path.join(TARGET, "lstar")
    os.makedirs(os.path.join(base, "res", "values"), exist_ok=True)
    open(os.path.join(base, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(base, "res", "values", "values.xml"), "w").write(
        '<resources>\n  <attr name="lStar" format="float"/>\n'
        '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    apk = os.path.join(base, "lstar.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(base, "AndroidManifest.xml"),
                    "-S", os.path.join(base, "res"), "-I", FRAMEWORK, "-F", apk], check=True)
    return apk


def package_resources(res_dirs, packages):
    apk = os.path.abspath(os.path.join(TARGET, "app.ap_"))
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-S", "stubs/fluent-icons/res"]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-A", "src/main/assets", "-0", "tflite", "-I", FRAMEWORK, "-I", lstar_package(),
                "-J", GEN, "--extra-packages", ":".join(packages + [FLUENT_PACKAGE]), "-F", apk]
    subprocess.run(command, check=True, stderr=subprocess.DEVNULL)
    # The checked-in R.java is the app's R.
    os.remove(os.path.join(GEN, *APP_PACKAGE.split("."), "R.java"))
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        f"android_resource_apk={apk}\n"
        f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
        f"android_custom_package={APP_PACKAGE}\n")


def view_class(tag):
    if "." in tag:
        return tag
    return "android.view." + tag if tag in ("View", "ViewStub", "SurfaceView", "TextureView") else "android.widget." + tag


def camel(name):
    return re.sub(r"_([a-zA-Z0-9])", lambda m: m.group(1).upper(), name)


def write_binding(layout_file):
    name = os.path.splitext(os.path.basename(layout_file))[0]
    cls = "".join(part[:1].upper() + part[1:] for part in name.split("_")) + "Binding"
    root = ET.parse(layout_file).getroot()
    root_type = view_class(root.tag)
    fields = []
    for element in root.iter():
        view_id = element.get(ANDROID_NS + "id", "")
        if view_id.startswith("@+id/") or view_id.startswith("@id/"):
            fields.append((camel(view_id.split("/", 1)[1]), view_id.split("/", 1)[1],
                           view_class(element.tag), element is root))
    lines = [f"package {APP_PACKAGE}.databinding;", "",
             "import android.view.LayoutInflater;", "import android.view.View;",
             "import android.view.ViewGroup;", "import androidx.viewbinding.ViewBinding;",
             "import androidx.viewbinding.ViewBindings;", f"import {APP_PACKAGE}.R;", "",
             f"public final class {cls} implements ViewBinding {{",
             f"  private final {root_type} rootView;"]
    lines += [f"  public final {t} {f};" for f, _, t, _ in fields]
    params = ", ".join([f"{root_type} rootView"] + [f"{t} {f}" for f, _, t, _ in fields])
    lines += [f"  private {cls}({params}) {{", "    this.rootView = rootView;"]
    lines += [f"    this.{f} = {f};" for f, _, _, _ in fields]
    lines += ["  }", "", "  @Override", f"  public {root_type} getRoot() {{ return rootView; }}", "",
              f"  public static {cls} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}", "",
              f"  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{",
              f"    View root = inflater.inflate(R.layout.{name}, parent, false);",
              "    if (attachToParent) parent.addView(root);", "    return bind(root);", "  }", "",
              f"  public static {cls} bind(View rootView) {{"]
    for f, view_id, t, is_root in fields:
        if is_root:
            lines.append(f"    {t} {f} = ({t}) rootView;")
            continue
        lines += [f"    {t} {f} = ViewBindings.findChildViewById(rootView, R.id.{view_id});",
                  f"    if ({f} == null) throw new NullPointerException(\"Missing required view with ID: {view_id}\");"]
    args = ", ".join([f"({root_type}) rootView"] + [f for f, _, _, _ in fields])
    lines += [f"    return new {cls}({args});", "  }", "}", ""]
    out = os.path.join(GEN, *APP_PACKAGE.split("."), "databinding")
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, cls + ".java"), "w").write("\n".join(lines))


def main():
    os.makedirs(GEN, exist_ok=True)
    res_dirs, packages = unpack_aars()
    package_resources(res_dirs, packages)
    layouts = "src/main/res/layout"
    for f in sorted(os.listdir(layouts)):
        write_binding(os.path.join(layouts, f))


if __name__ == "__main__":
    main()
