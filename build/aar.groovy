// Maven puts no AAR on a class path and knows nothing of Android resources. This script, run at
// initialize, unpacks every AAR's classes into target/classes and runs Debian's aapt once over
// the app's res and every library's res: that makes the libraries' R classes and the resource
// package (target/aapt/resources.ap_) that Robolectric loads.
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def classes = new File(project.build.outputDirectory)
def work = new File(target, 'aar')
def gen = new File(target, 'generated-sources/aapt')
def apk = new File(target, 'aapt/resources.ap_')
def inputs = [new File(base, 'pom.xml'), new File(base, 'build/aar.groovy'), new File(base, 'src/main/AndroidManifest.xml')]
new File(base, 'src/main/res').eachFileRecurse(groovy.io.FileType.FILES) { inputs << it }
if (apk.exists() && classes.exists() && inputs.every { it.lastModified() < apk.lastModified() }) {
    log.info('aar: up to date')
    return
}

def unzip = { ZipFile zip, entry, File dest ->
    dest.parentFile.mkdirs()
    dest.withOutputStream { it << zip.getInputStream(entry) }
}
def unpackJar = { File jar ->
    new ZipFile(jar).withCloseable { zip ->
        zip.entries().findAll { !it.directory && it.name != 'META-INF/MANIFEST.MF' }.each {
            unzip(zip, it, new File(classes, it.name))
        }
    }
}

work.deleteDir()
def resDirs = [], packages = []
project.artifacts.findAll { it.file?.name?.endsWith('.aar') }.each { artifact ->
    def dir = new File(work, "${artifact.groupId}-${artifact.artifactId}")
    new ZipFile(artifact.file).withCloseable { zip ->
        zip.entries().findAll { !it.directory }.each { entry ->
            def name = entry.name
            if (name == 'classes.jar' || (name.startsWith('libs/') && name.endsWith('.jar'))
                    || name.startsWith('res/') || name == 'AndroidManifest.xml') {
                unzip(zip, entry, new File(dir, name))
            }
        }
    }
    new File(dir, 'libs').listFiles()?.each { unpackJar(it) }
    if (new File(dir, 'classes.jar').exists()) unpackJar(new File(dir, 'classes.jar'))
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) {
        resDirs << res
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}
def pickerRes = new File(work, 'react-native-date-picker/res')
def pickerSource = new File(base, 'node_modules/react-native-date-picker/android/src/main/res')
pickerSource.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def dest = new File(pickerRes, pickerSource.toPath().relativize(f.toPath()).toString())
    dest.parentFile.mkdirs()
    dest.bytes = f.bytes
}
resDirs << pickerRes
packages << 'com.henninghall.date_picker'

// Debian's aapt (Android 10) reads neither <id name="x"/> nor the attr android:lStar, and wants
// a format for the date picker's attr internalLayout, which aapt2 takes without one.
resDirs.each { res ->
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
                .replaceAll(/<attr name="android:lStar"\s*\/>/, '')
                .replaceAll(/\s+android:lStar="[^"]*"/, '')
                .replace('<attr name="internalLayout" />', '<attr name="internalLayout" format="reference" />')
        if (fixed != text) f.write(fixed, 'UTF-8')
    }
}

def rDir = new File(target, 'aapt/r')
rDir.deleteDir()
rDir.mkdirs()
apk.parentFile.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', rDir.path,
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', project.properties['aapt.androidJar'], '-F', apk.path,
           '--extra-packages', packages.unique().join(':'),
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def proc = cmd.execute()
def out = new StringBuilder(), err = new StringBuilder()
proc.waitForProcessOutput(out, err)
if (proc.exitValue() != 0) throw new RuntimeException("aapt failed:\n$out\n$err")

// The app's own R is checked in; only the libraries' R classes are compiled from aapt's output.
gen.deleteDir()
rDir.eachFileRecurse { f ->
    if (f.name != 'R.java' || f.path.endsWith('com/elvito/wizardbucks/R.java')) return
    def dest = new File(gen, rDir.toPath().relativize(f.toPath()).toString())
    dest.parentFile.mkdirs()
    def text = f.getText('UTF-8')
    if (dest.path.endsWith('androidx/core/R.java')) {
        // The dropped android:lStar keeps the index of lStar, as androidx.core reads it.
        def m = text =~ /public static final int ColorStateListItem_lStar = (\d+);/
        text = text.replace(m[0][0], m[0][0] + "\n        public static final int ColorStateListItem_android_lStar = ${m[0][1]};")
    }
    dest.write(text, 'UTF-8')
}
def buildConfig = new File(gen, 'com/henninghall/date_picker/BuildConfig.java')
buildConfig.parentFile.mkdirs()
buildConfig.write('''package com.henninghall.date_picker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
}
''', 'UTF-8')
new File(target, 'aapt/assets').mkdirs()
log.info("aar: ${resDirs.size()} res folders linked")
