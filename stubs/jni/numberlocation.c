/*
 * Stand-in for libnumberlocation-jni.so, the native number-location library that
 * com.welrerio.scimitar.numberlocation.DialerNative loads. Only the functions the code calls:
 * ngInitData reads the data file the app copies (DialerNative.cacheDir + "/libnumberinfo.bin",
 * lines "prefix<TAB>place"), getNumberLocation answers with the place of the longest prefix that
 * the number's digits (and '+') begin with, separators such as '-', ' ', '(' and ')' skipped, or ""
 * when no prefix matches.
 */
#include <ctype.h>
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

struct entry {
	char *prefix;
	char *place;
};

static struct entry *entries;
static size_t count;

JNIEXPORT void JNICALL
Java_com_welrerio_scimitar_numberlocation_DialerNative_ngInitData(JNIEnv *env, jclass cls)
{
	char path[4096];
	char line[512];
	FILE *file;
	jfieldID field = (*env)->GetStaticFieldID(env, cls, "cacheDir", "Ljava/lang/String;");
	jstring dir;
	const char *dirPath;

	if (field == NULL)
		return;
	dir = (jstring) (*env)->GetStaticObjectField(env, cls, field);
	dirPath = (*env)->GetStringUTFChars(env, dir, NULL);
	snprintf(path, sizeof(path), "%s/libnumberinfo.bin", dirPath);
	(*env)->ReleaseStringUTFChars(env, dir, dirPath);

	while (count > 0)
		free(entries[--count].prefix);
	file = fopen(path, "r");
	if (file == NULL)
		return;
	while (fgets(line, sizeof(line), file) != NULL) {
		char *tab;
		size_t size;
		struct entry *grown;

		line[strcspn(line, "\r\n")] = '\0';
		tab = strchr(line, '\t');
		if (tab == NULL || tab == line)
			continue;
		*tab = '\0';
		size = (size_t) (tab - line) + strlen(tab + 1) + 2;
		grown = realloc(entries, (count + 1) * sizeof(*entries));
		if (grown == NULL)
			break;
		entries = grown;
		entries[count].prefix = malloc(size);
		if (entries[count].prefix == NULL)
			break;
		memcpy(entries[count].prefix, line, size);
		entries[count].place = entries[count].prefix + (tab - line) + 1;
		count++;
	}
	fclose(file);
}

/* whether the number's digits and '+', other characters skipped, begin with the prefix */
static int begins_with(const char *number, const char *prefix)
{
	for (; *prefix != '\0'; number++) {
		if (*number == '\0')
			return 0;
		if ((isdigit((unsigned char) *number) || *number == '+') && *number != *prefix++)
			return 0;
	}
	return 1;
}

JNIEXPORT jstring JNICALL
Java_com_welrerio_scimitar_numberlocation_DialerNative_getNumberLocation(JNIEnv *env, jclass cls, jstring number)
{
	const char *place = "";
	const char *digits;
	size_t best = 0;
	size_t i;

	if (number == NULL)
		return (*env)->NewStringUTF(env, place);
	digits = (*env)->GetStringUTFChars(env, number, NULL);
	for (i = 0; i < count; i++) {
		size_t length = strlen(entries[i].prefix);

		if (length > best && begins_with(digits, entries[i].prefix)) {
			best = length;
			place = entries[i].place;
		}
	}
	(*env)->ReleaseStringUTFChars(env, number, digits);
	return (*env)->NewStringUTF(env, place);
}
